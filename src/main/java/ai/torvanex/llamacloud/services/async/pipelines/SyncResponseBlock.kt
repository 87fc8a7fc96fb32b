/*
 * When invoked, parses the held HTTP response with the implementation's sync handler and closes it
 * through use, even if parsing throws. It then validates the result if the request options ask for
 * it.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentSyncResponse

internal class SyncResponseBlock(
    private val httpResponse: HttpResponse,
    private val impl: DocumentServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> DocumentSyncResponse {
    override fun invoke(): DocumentSyncResponse =
        httpResponse.use { impl.syncHandler.handle(it) }.also {
            // The !! requires responseValidation to be set before this runs; a null value would
            // throw here.
            if (requestOptions.responseValidation!!) {
                it.validate()
            }
        }
}
