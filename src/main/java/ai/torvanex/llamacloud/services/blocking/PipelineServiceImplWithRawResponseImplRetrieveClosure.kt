/*
 * Parses a retrieve response into a PipelineRetrieveResponse with impl's retrieveHandler; use
 * closes the response even if the handler throws.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.PipelineRetrieveResponse

internal class PipelineServiceImplWithRawResponseImplRetrieveClosure(
    private val response: HttpResponse,
    private val impl: PipelineServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> PipelineRetrieveResponse {

    override operator fun invoke(): PipelineRetrieveResponse =
        response
            .use { impl.retrieveHandler.handle(it) }
            .also {
                // responseValidation must be non-null here; when true, validate checks the parsed
                // object after the response is closed.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
