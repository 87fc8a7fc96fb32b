/*
 * When invoked, parses the held response into a list of CloudDocument via the implementation's
 * upsert handler and closes the response through use. It then validates the list if the options
 * ask for it.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.documents.CloudDocument

internal class UpsertResponseBlock(
    private val httpResponse: HttpResponse,
    private val impl: DocumentServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> List<CloudDocument> {
    override fun invoke(): List<CloudDocument> =
        httpResponse.use { impl.upsertHandler.handle(it) }.also {
            if (requestOptions.responseValidation!!) {
                // Every element is checked, and an empty list passes without any validation call.
                it.forEach { it.validate() }
            }
        }
}
