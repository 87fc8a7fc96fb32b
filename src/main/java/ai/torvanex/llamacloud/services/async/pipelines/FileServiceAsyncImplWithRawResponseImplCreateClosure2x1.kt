/*
 * Turns a create response into its result when invoked. It parses the body through the service's
 * createHandler and closes the response, then validates each returned PipelineFile when response
 * validation is on.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.files.PipelineFile

internal class FileServiceAsyncImplWithRawResponseImplCreateClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> List<PipelineFile> {

    override fun invoke(): List<PipelineFile> =
        httpResponse
            .use { impl.createHandler.handle(it) }
            .apply {
                // responseValidation must be set on these options, because !! throws if it is
                // null. An empty list passes with nothing to validate.
                if (requestOptions.responseValidation!!) {
                    forEach { it.validate() }
                }
            }
}
