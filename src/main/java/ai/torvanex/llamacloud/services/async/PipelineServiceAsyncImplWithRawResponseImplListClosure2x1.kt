/*
 * Deferred step that parses a raw list response into a List<Pipeline> through the impl's
 * listHandler, closing the response with use.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.Pipeline

internal class PipelineServiceAsyncImplWithRawResponseImplListClosure2x1(
            private val response: HttpResponse,
            private val impl: PipelineServiceAsyncImpl.WithRawResponseImpl,
            private val requestOptions: RequestOptions,
) : () -> List<Pipeline> {
    /**
     * With validation on, every element is validated in order, and the first failure stops the
     * loop. An empty list passes with nothing checked.
     */
    override fun invoke(): List<Pipeline> =
        response
            .use { impl.listHandler.handle(it) }
            .also { if (requestOptions.responseValidation!!) it.forEach { it.validate() } }
}
