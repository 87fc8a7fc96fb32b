/*
 * Function object that calls validate() on the given RetrievalRetrieveParams.Rerank value.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

internal object RetrievalRetrieveParamsBodyValidateClosure1x2 :
    (RetrievalRetrieveParams.Rerank) -> Unit {

    override fun invoke(it: RetrievalRetrieveParams.Rerank) = it.validate()
}
