/*
 * Lazily produces a FileRetrieveResponse: invoking it runs the retrieve handler on the HTTP
 * response inside use, so the response is closed, and then validates the result only when
 * responseValidation is true.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.files.FileRetrieveResponse

internal class FileServiceAsyncImplWithRawResponseImplRetrieveClosure2x1(
    private val response: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> FileRetrieveResponse {

    override fun invoke(): FileRetrieveResponse {
        val parsedResponse =
            response.use { impl.retrieveHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        return parsedResponse
    }
}
