/*
 * Visitor that validates whichever Filter variant it receives by calling validate on the single
 * MetadataFilter or on the nested MetadataFilters.
 */
package ai.torvanex.llamacloud.models.pipelines

class MetadataFiltersFilterValidateClosure1x1 : MetadataFilters.Filter.Visitor<Unit> {

    override fun visitMetadata(metadata: MetadataFilters.Filter.MetadataFilter) {
        metadata.validate()
    }

    override fun visitMetadataFilters(metadataFilters: MetadataFilters) {
        metadataFilters.validate()
    }
}
