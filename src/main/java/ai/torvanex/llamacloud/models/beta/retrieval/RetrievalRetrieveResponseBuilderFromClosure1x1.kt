/*
 * Function object that copies a list of Result into a new MutableList with toMutableList.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

internal object RetrievalRetrieveResponseBuilderFromClosure1x1 :
    (List<RetrievalRetrieveResponse.Result>) -> MutableList<RetrievalRetrieveResponse.Result> {

    override fun invoke(it: List<RetrievalRetrieveResponse.Result>) = it.toMutableList()
}
