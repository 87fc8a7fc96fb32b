/*
 * Visitor over ParsedDirectoryFileId.Value whose single-string and string-list cases both do
 * nothing, so either known form is accepted without further checks.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

class RetrievalRetrieveParamsStaticFiltersParsedDirectoryFileIdValueValidateClosure1x1 internal constructor() :
    RetrievalRetrieveParams.StaticFilters.ParsedDirectoryFileId.Value.Visitor<Unit> {

    override fun visitString(string: String) {}

    override fun visitStrings(strings: List<String>) {}
}
