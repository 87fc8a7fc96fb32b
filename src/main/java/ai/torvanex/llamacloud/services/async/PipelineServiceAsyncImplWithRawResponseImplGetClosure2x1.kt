/*
 * Deferred step that parses a raw get response into a Pipeline through the impl's getHandler,
 * closing the response, and validates it when responseValidation is true.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.Pipeline

internal class PipelineServiceAsyncImplWithRawResponseImplGetClosure2x1(
            private val response: HttpResponse,
            private val impl: PipelineServiceAsyncImpl.WithRawResponseImpl,
            private val requestOptions: RequestOptions,
) : () -> Pipeline {
    /**
     * Parsing finishes and the response is closed before validate runs. A null responseValidation
     * makes !! throw after the parse.
     */
    override fun invoke(): Pipeline =
        response
            .use { impl.getHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}
