/*
 * Stateless singleton that maps a raw HTTP response to Unit and does nothing with it.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse

internal object ChatServiceAsyncImplDeleteClosure : (HttpResponse) -> Unit {

    override fun invoke(response: HttpResponse) {}
}
