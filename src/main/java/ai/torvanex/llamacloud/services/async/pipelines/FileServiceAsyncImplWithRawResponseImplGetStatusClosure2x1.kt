/*
 * Turns an ingestion-status response into its result when invoked. It parses the body with
 * getStatusHandler and closes the response through use, then returns the parsed object.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse

internal class FileServiceAsyncImplWithRawResponseImplGetStatusClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> ManagedIngestionStatusResponse {

    override fun invoke(): ManagedIngestionStatusResponse =
        httpResponse.use { impl.getStatusHandler.handle(it) }.apply {
            // Validation runs only after the body is closed and only on the already-parsed object.
            // responseValidation must be non-null, or !! throws.
            if (requestOptions.responseValidation!!) {
                validate()
            }
        }
}
