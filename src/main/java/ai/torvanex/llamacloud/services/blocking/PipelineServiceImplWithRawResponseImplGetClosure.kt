/*
 * Parses a get response into a Pipeline with impl's getHandler, and use closes the response
 * whether or not the handler throws.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.Pipeline

internal class PipelineServiceImplWithRawResponseImplGetClosure(
    private val response: HttpResponse,
    private val impl: PipelineServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> Pipeline {

    override operator fun invoke(): Pipeline =
        response
            .use { impl.getHandler.handle(it) }
            .also {
                // responseValidation must be set, since the non-null assertion throws on null;
                // validate then checks the parsed Pipeline.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
