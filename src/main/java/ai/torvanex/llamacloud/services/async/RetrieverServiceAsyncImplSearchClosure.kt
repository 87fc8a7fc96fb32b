/*
 * Singleton function that unwraps a response typed as a composite retrieval result into that model
 * by calling parse, with no extra checks.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.retrievers.CompositeRetrievalResult

internal object RetrieverServiceAsyncImplSearchClosure : (HttpResponseFor<CompositeRetrievalResult>) -> CompositeRetrievalResult {

    override fun invoke(it: HttpResponseFor<CompositeRetrievalResult>): CompositeRetrievalResult = it.parse()
}
