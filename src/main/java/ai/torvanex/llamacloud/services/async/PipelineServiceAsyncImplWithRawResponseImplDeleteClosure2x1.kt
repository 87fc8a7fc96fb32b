/*
 * When invoked, passes the response to the impl's deleteHandler inside use, which closes it. The
 * result is a nullable Void, and it is not validated.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse

internal class PipelineServiceAsyncImplWithRawResponseImplDeleteClosure2x1(
            private val response: HttpResponse,
            private val impl: PipelineServiceAsyncImpl.WithRawResponseImpl,
) : () -> Void? {
    override fun invoke(): Void? =
        response.use { impl.deleteHandler.handle(it) }
}
