/*
 * Singleton function that unwraps a typed retriever response into the Retriever model by calling
 * parse.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.retrievers.Retriever

internal object RetrieverServiceAsyncImplGetClosure : (HttpResponseFor<Retriever>) -> Retriever {

    override fun invoke(it: HttpResponseFor<Retriever>): Retriever = it.parse()
}
