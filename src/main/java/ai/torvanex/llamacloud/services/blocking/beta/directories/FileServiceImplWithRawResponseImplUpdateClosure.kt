/*
 * Lazily produces a FileUpdateResponse from a held raw response. The update handler parses the
 * response and it is then closed, and the result is validated if configured.
 */
package ai.torvanex.llamacloud.services.blocking.beta.directories

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.files.FileUpdateResponse

internal class FileServiceImplWithRawResponseImplUpdateClosure(
    private val response: HttpResponse,
    private val impl: FileServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> FileUpdateResponse {

    override fun invoke(): FileUpdateResponse =
        response
            .use { impl.updateHandler.handle(it) }
            .also {
                // Validation happens only when this option is true. Because of the not-null
                // assertion, the option must be set.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
