/*
 * Turns a raw HTTP response into a SplitGetResponse: the service's get handler parses it inside
 * use, so the response is closed even if parsing throws, and the parsed value is then validated
 * when the request options ask for it.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.split.SplitGetResponse

internal class SplitServiceImplWithRawResponseImplGetClosure(
    private val response: HttpResponse,
    private val impl: SplitServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> SplitGetResponse {
    override fun invoke(): SplitGetResponse =
        response
            .use { impl.getHandler.handle(it) }
            .apply {
                // responseValidation must already be set here, since a null value makes !! throw.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
}
