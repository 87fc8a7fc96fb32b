/*
 * Parses a received HTTP response into a DirectoryCreateResponse through the impl's createHandler,
 * closing the response afterwards even if parsing throws, and then validates the result when asked
 * to.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.DirectoryCreateResponse

internal class CreateResponseCall
internal constructor(
    private val response: HttpResponse,
    private val impl: DirectoryServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> DirectoryCreateResponse {

    override fun invoke(): DirectoryCreateResponse {
        return response
            .use { impl.createHandler.handle(it) }
            .apply {
                // Validation works on the already parsed object after the response is closed;
                // responseValidation must be non-null here.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
    }
}
