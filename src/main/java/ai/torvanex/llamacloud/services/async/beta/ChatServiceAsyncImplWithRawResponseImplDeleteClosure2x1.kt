/*
 * Runs the delete handler on the response inside use, so the response is closed even if handling
 * throws, and yields Void?.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponse

internal class ChatServiceAsyncImplWithRawResponseImplDeleteClosure2x1(
    private val response: HttpResponse,
    private val impl: ChatServiceAsyncImpl.WithRawResponseImpl,
) : () -> Void? {

    override fun invoke(): Void? = response.use { impl.deleteHandler.handle(it) }
}
