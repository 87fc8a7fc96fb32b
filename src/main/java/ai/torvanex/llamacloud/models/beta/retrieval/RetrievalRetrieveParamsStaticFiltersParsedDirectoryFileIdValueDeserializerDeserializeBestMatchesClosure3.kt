/*
 * Function object that maps a ParsedDirectoryFileId.Value to the Int score returned by its
 * validity() call.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

internal object RetrievalRetrieveParamsStaticFiltersParsedDirectoryFileIdValueDeserializerDeserializeBestMatchesClosure3 :
    (RetrievalRetrieveParams.StaticFilters.ParsedDirectoryFileId.Value) -> Int {

    override fun invoke(it: RetrievalRetrieveParams.StaticFilters.ParsedDirectoryFileId.Value) =
        it.validity()
}
