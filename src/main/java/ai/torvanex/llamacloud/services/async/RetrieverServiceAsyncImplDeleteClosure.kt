/*
 * Discards a raw response, mapping it to Unit without touching it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse

internal object RetrieverServiceAsyncImplDeleteClosure : (HttpResponse) -> Unit {
    override fun invoke(it: HttpResponse) {}
}
