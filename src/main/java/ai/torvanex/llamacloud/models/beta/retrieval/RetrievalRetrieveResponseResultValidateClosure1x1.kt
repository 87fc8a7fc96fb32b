/*
 * Function object that calls validate() on a RetrievalRetrieveResponse.Result.Metadata value.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

internal object RetrievalRetrieveResponseResultValidateClosure1x1 :
    (RetrievalRetrieveResponse.Result.Metadata) -> Unit {

    override fun invoke(it: RetrievalRetrieveResponse.Result.Metadata) = it.validate()
}
