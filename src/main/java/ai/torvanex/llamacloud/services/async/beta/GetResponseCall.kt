/*
 * Parses a received HTTP response into a DirectoryGetResponse through the impl's getHandler,
 * closing the response afterwards even if parsing throws, and then validates the result when asked
 * to.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.DirectoryGetResponse

internal class GetResponseCall
internal constructor(
    private val response: HttpResponse,
    private val impl: DirectoryServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> DirectoryGetResponse {

    override fun invoke(): DirectoryGetResponse {
        return response
            .use { impl.getHandler.handle(it) }
            .apply {
                // This check runs on the parsed object after the response is closed;
                // responseValidation must be non-null here.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
    }
}
