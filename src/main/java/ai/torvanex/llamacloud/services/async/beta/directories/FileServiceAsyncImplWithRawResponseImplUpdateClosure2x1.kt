/*
 * Turns a raw update response into a FileUpdateResponse when invoked. The service's update handler
 * parses the body, the response is closed, and the result is validated if the request options
 * enable it.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.files.FileUpdateResponse

internal class FileServiceAsyncImplWithRawResponseImplUpdateClosure2x1
constructor(
    private val response: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> FileUpdateResponse {

    override fun invoke(): FileUpdateResponse {
        return response
            .use { impl.updateHandler.handle(it) }
            .apply {
                // The `!!` throws on a null responseValidation, and validate() runs only when it
                // is true.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
    }
}
