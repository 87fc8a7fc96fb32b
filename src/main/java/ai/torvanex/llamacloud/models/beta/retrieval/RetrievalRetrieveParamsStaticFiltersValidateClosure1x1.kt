/*
 * Function object that calls validate() on the given StaticFilters.ParsedDirectoryFileId and
 * returns Unit.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

internal object RetrievalRetrieveParamsStaticFiltersValidateClosure1x1 :
    (RetrievalRetrieveParams.StaticFilters.ParsedDirectoryFileId) -> Unit {

    override fun invoke(it: RetrievalRetrieveParams.StaticFilters.ParsedDirectoryFileId) =
        it.validate()
}
