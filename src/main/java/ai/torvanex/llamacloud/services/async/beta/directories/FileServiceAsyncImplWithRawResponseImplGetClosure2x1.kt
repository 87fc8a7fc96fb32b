/*
 * Turns a raw get response into a FileGetResponse when invoked. The service's get handler parses
 * the body, the response is closed, and the result is validated if the request options enable it.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.files.FileGetResponse

internal class FileServiceAsyncImplWithRawResponseImplGetClosure2x1
constructor(
    private val response: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> FileGetResponse {

    override fun invoke(): FileGetResponse {
        // `use` releases the response whether or not the handler succeeds, before any validation
        // step.
        return response
            .use { impl.getHandler.handle(it) }
            .apply {
                // The `!!` throws when responseValidation is null, and validate() is called only
                // when it is true.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
    }
}
