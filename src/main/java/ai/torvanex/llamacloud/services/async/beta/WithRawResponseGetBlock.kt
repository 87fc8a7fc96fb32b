/*
 * Parses a raw get-index HTTP response with the shared get handler into an IndexGetResponse,
 * closing the response once parsing ends, even when parsing throws.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.indexes.IndexGetResponse

internal class WithRawResponseGetBlock(
    private val response: HttpResponse,
    private val impl: IndexServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> IndexGetResponse {

    override fun invoke(): IndexGetResponse =
        response.use { impl.getHandler.handle(it) }.also {
            // The `!!` throws if responseValidation was never set; validation runs on the parsed
            // object after the response is closed.
            if (requestOptions.responseValidation!!) {
                it.validate()
            }
        }
}
