/*
 * Produces the result of a get call by parsing the raw response with the get handler, closing the
 * response, then optionally validating the parsed value.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.split.SplitGetResponse

internal class GetResponseReader(
    private val response: HttpResponse,
    private val withRawResponse: SplitServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> SplitGetResponse {
    override fun invoke(): SplitGetResponse =
        response
            .use {
                // The response is closed whether or not the handler succeeds; validate runs only
                // afterwards and only when responseValidation is true, and a null option fails at
                // the !!.
                withRawResponse.getHandler.handle(it)
            }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}
