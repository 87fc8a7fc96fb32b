/*
 * Produces the result of a delete call by parsing the raw response with the delete handler,
 * closing the response, then optionally validating the parsed value.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.split.SplitDeleteResponse

internal class DeleteResponseReader(
    private val response: HttpResponse,
    private val withRawResponse: SplitServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> SplitDeleteResponse {
    override fun invoke(): SplitDeleteResponse =
        response
            .use {
                // use closes the response even if parsing throws; afterwards validate runs only
                // when responseValidation is true, and a null value there makes the !! throw.
                withRawResponse.deleteHandler.handle(it)
            }
            .also { if (requestOptions.responseValidation!!) it.validate() }
}
