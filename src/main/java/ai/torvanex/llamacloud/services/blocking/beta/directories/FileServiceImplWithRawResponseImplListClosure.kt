/*
 * Lazily turns a held raw list response into a FileListPage. The list handler parses the response
 * and it is then closed. The result may be validated, and is then wrapped in a page together with
 * the original params.
 */
package ai.torvanex.llamacloud.services.blocking.beta.directories

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.files.FileListPage
import ai.torvanex.llamacloud.models.beta.directories.files.FileListParams

internal class FileServiceImplWithRawResponseImplListClosure(
    private val response: HttpResponse,
    private val impl: FileServiceImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: FileListParams,
) : () -> FileListPage {

    override fun invoke(): FileListPage =
        response
            .use { impl.listHandler.handle(it) }
            .also {
                if (requestOptions.responseValidation!!) {
                    it.validate()
                }
            }
            .let {
                // The page gets a new service built from the same client options, along with the
                // request params and the parsed body.
                FileListPage.builder()
                    .service(FileServiceImpl(impl.clientOptions))
                    .params(params)
                    .response(it)
                    .build()
            }
}
