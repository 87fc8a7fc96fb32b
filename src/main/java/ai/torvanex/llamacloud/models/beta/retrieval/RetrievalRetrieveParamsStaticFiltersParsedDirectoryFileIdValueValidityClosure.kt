package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.core.JsonValue

/**
 * Visitor that scores a ParsedDirectoryFileId.Value: a single string scores 1 and a list scores
 * its size, so two strings give 2 and an empty list gives 0. An unknown JSON value also scores 0,
 * the same as an empty list.
 */
class RetrievalRetrieveParamsStaticFiltersParsedDirectoryFileIdValueValidityClosure internal constructor() :
    RetrievalRetrieveParams.StaticFilters.ParsedDirectoryFileId.Value.Visitor<Int> {

    override fun visitString(string: String) = 1

    override fun visitStrings(strings: List<String>) = strings.size

    override fun unknown(json: JsonValue?) = 0
}
