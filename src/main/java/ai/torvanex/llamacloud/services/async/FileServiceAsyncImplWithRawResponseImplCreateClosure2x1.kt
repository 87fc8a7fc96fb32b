/*
 * Deferred parser for a create call: on invoke it passes the HTTP response to the create handler,
 * closes the response, and returns the FileCreateResponse, validated first when the options enable
 * it.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.files.FileCreateResponse

internal class FileServiceAsyncImplWithRawResponseImplCreateClosure2x1(
    private val response: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> FileCreateResponse {

    override fun invoke(): FileCreateResponse {
        // use closes the response even when the handler throws.
        val parsedResponse =
            response.use { impl.createHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
