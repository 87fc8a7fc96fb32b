/*
 * Defers the reading of an upload response until it is invoked. Then the impl's uploadHandler
 * parses the response, the response is closed even if the handler throws, and the parsed result is
 * validated when the options ask for it.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.files.FileUploadResponse

internal class FileServiceAsyncImplWithRawResponseImplUploadClosure2x1(
    private val response: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> FileUploadResponse {

    override fun invoke(): FileUploadResponse {
        return response
            .use { impl.uploadHandler.handle(it) }
            .also {
                // A null responseValidation throws a NullPointerException here.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
    }
}
