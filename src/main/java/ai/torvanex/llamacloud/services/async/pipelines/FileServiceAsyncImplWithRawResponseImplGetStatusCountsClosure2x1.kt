/*
 * Turns a status-counts response into its result when invoked. It parses the body with
 * getStatusCountsHandler and closes the response through use, then returns the parsed counts
 * object.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.files.FileGetStatusCountsResponse

internal class FileServiceAsyncImplWithRawResponseImplGetStatusCountsClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> FileGetStatusCountsResponse {

    override fun invoke(): FileGetStatusCountsResponse =
        httpResponse.use { impl.getStatusCountsHandler.handle(it) }.apply {
            // Validation runs only after the body is closed and only on the already-parsed object.
            // responseValidation must be non-null, or !! throws.
            if (requestOptions.responseValidation!!) {
                validate()
            }
        }
}
