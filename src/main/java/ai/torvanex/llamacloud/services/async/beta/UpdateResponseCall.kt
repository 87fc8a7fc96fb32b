/*
 * Parses a received HTTP response into a DirectoryUpdateResponse through the impl's updateHandler,
 * closing the response afterwards even if parsing throws, and then validates the result when asked
 * to.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.DirectoryUpdateResponse

internal class UpdateResponseCall
internal constructor(
    private val response: HttpResponse,
    private val impl: DirectoryServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> DirectoryUpdateResponse {

    override fun invoke(): DirectoryUpdateResponse {
        return response
            .use { impl.updateHandler.handle(it) }
            .apply {
                // Validation works on the parsed object after the response is closed;
                // responseValidation must be non-null at this point.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
    }
}
