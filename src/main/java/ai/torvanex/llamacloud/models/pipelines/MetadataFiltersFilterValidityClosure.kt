/*
 * Visitor that returns a Filter's validity score: the single MetadataFilter or the nested
 * MetadataFilters supplies its own score, and unknown JSON scores 0.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.JsonValue

class MetadataFiltersFilterValidityClosure : MetadataFilters.Filter.Visitor<Int> {

    override fun visitMetadata(metadata: MetadataFilters.Filter.MetadataFilter) = metadata.validity()

    override fun visitMetadataFilters(metadataFilters: MetadataFilters) =
        metadataFilters.validity()

    override fun unknown(json: JsonValue?) = 0
}
