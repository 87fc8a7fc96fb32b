/*
 * Parses a raw create-index HTTP response with the shared create handler into an
 * IndexCreateResponse, closing the response once parsing ends, even when parsing throws.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.indexes.IndexCreateResponse

internal class WithRawResponseCreateBlock(
    private val response: HttpResponse,
    private val impl: IndexServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> IndexCreateResponse {

    override fun invoke(): IndexCreateResponse =
        response.use { impl.createHandler.handle(it) }.also {
            // The `!!` throws if responseValidation was never set; validation runs on the parsed
            // object after the response is closed.
            if (requestOptions.responseValidation!!) {
                it.validate()
            }
        }
}
