/*
 * Produces the result of a create call by parsing the raw response with the create handler held by
 * withRawResponse, then optionally validating the parsed value.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.split.SplitCreateResponse

internal class CreateResponseReader(
    private val response: HttpResponse,
    private val withRawResponse: SplitServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> SplitCreateResponse {
    override fun invoke(): SplitCreateResponse =
        response
            .use {
                // The response is closed when this block returns or throws, before validation
                // runs; validate is called only if responseValidation is true, and a null option
                // fails at the !!.
                withRawResponse.createHandler.handle(it)
            }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}
