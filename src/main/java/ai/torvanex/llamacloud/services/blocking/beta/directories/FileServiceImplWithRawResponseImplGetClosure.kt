/*
 * Lazily turns a held raw response into a FileGetResponse. The get handler parses the response and
 * it is then closed, after which the result may be validated.
 */
package ai.torvanex.llamacloud.services.blocking.beta.directories

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.files.FileGetResponse

internal class FileServiceImplWithRawResponseImplGetClosure(
    private val response: HttpResponse,
    private val impl: FileServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
) : () -> FileGetResponse {

    override fun invoke(): FileGetResponse =
        response
            .use { impl.getHandler.handle(it) }
            .also {
                // Validation runs only when this option is true. A null setting throws here
                // because of the not-null assertion.
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
}
