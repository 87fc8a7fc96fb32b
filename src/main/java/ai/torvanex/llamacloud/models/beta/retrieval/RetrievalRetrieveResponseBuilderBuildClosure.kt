/*
 * Function object that passes a list of RetrievalRetrieveResponse.Result through the toImmutable
 * extension and returns the List it produces.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.core.toImmutable

internal object RetrievalRetrieveResponseBuilderBuildClosure :
    (List<RetrievalRetrieveResponse.Result>) -> List<RetrievalRetrieveResponse.Result> {

    override fun invoke(it: List<RetrievalRetrieveResponse.Result>) = it.toImmutable()
}
