/*
 * Passes a received delete response to the impl's deleteHandler, closing the response afterwards
 * even if the handler throws.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse

internal class DeleteResponseCall
internal constructor(
    private val response: HttpResponse,
    private val impl: DirectoryServiceAsyncImpl.WithRawResponseImpl,
) : () -> Void? {

    override fun invoke(): Void? {
        return response.use { impl.deleteHandler.handle(it) }
    }
}
