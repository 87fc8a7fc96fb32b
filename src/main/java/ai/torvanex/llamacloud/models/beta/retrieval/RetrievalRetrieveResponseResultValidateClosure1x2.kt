/*
 * Function object that calls validate() on a RetrievalRetrieveResponse.Result.StaticFields value
 * and returns Unit.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

internal object RetrievalRetrieveResponseResultValidateClosure1x2 :
    (RetrievalRetrieveResponse.Result.StaticFields) -> Unit {

    override fun invoke(it: RetrievalRetrieveResponse.Result.StaticFields) = it.validate()
}
