/*
 * Lazily produces a FileUploadResponse from a held raw response. The upload handler parses the
 * response and it is then closed, and the result is optionally validated.
 */
package ai.torvanex.llamacloud.services.blocking.beta.directories

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.files.FileUploadResponse

internal class FileServiceImplWithRawResponseImplUploadClosure(
    private val response: HttpResponse,
    private val impl: FileServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> FileUploadResponse {

    override fun invoke(): FileUploadResponse =
        response
            .use { impl.uploadHandler.handle(it) }
            .also {
                // Validation runs only when this option is true. A null value throws here because
                // of the not-null assertion.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
