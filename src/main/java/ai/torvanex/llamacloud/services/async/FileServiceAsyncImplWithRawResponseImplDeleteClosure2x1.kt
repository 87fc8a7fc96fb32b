/*
 * Lazily runs the delete handler on an HTTP response and closes the response afterwards; the Void?
 * result carries no data.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse

internal class FileServiceAsyncImplWithRawResponseImplDeleteClosure2x1(
    private val response: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
) : () -> Void? {

    override fun invoke(): Void? {
        return response.use { impl.deleteHandler.handle(it) }
    }
}
