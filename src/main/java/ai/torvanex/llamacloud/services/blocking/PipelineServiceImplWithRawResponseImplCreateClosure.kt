/*
 * Parses a create response into a Pipeline with impl's createHandler, closing the response through
 * use even when parsing throws.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.Pipeline

internal class PipelineServiceImplWithRawResponseImplCreateClosure(
    private val response: HttpResponse,
    private val impl: PipelineServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> Pipeline {

    override operator fun invoke(): Pipeline =
        response
            .use { impl.createHandler.handle(it) }
            .also {
                // responseValidation must be non-null here; validation runs on the parsed Pipeline
                // after the response is already closed.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
