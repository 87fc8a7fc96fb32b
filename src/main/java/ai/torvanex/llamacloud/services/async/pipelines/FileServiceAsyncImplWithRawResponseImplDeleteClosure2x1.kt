/*
 * Reads a delete response when invoked by passing it to deleteHandler inside use, so the response
 * is closed even if the handler throws.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.http.HttpResponse

internal class FileServiceAsyncImplWithRawResponseImplDeleteClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
) : () -> Void? {

    override fun invoke(): Void? =
        httpResponse.use { impl.deleteHandler.handle(it) }
}
