/*
 * Parses a list response into a List of Pipeline with impl's listHandler, closing the response
 * through use before any validation happens.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.Pipeline

internal class PipelineServiceImplWithRawResponseImplListClosure(
    private val response: HttpResponse,
    private val impl: PipelineServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> List<Pipeline> {

    override operator fun invoke(): List<Pipeline> =
        response
            .use { impl.listHandler.handle(it) }
            .also {
                if (requestOptions.responseValidation!!) {
                    // Each element is validated on its own, so an empty list passes without any
                    // call and the first invalid Pipeline stops the loop.
                    it.forEach { it.validate() }
                }
            }
}
