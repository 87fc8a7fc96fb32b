/*
 * Singleton function that unwraps a response typed as a list of retrievers into that List by
 * calling parse.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.retrievers.Retriever

internal object RetrieverServiceAsyncImplListClosure : (HttpResponseFor<List<Retriever>>) -> List<Retriever> {

    override fun invoke(it: HttpResponseFor<List<Retriever>>): List<Retriever> = it.parse()
}
