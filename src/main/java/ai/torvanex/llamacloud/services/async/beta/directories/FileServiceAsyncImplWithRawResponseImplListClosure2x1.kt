/*
 * Turns a raw list response into a FileListPageAsync. The list handler parses the body and the
 * response is closed. The result is validated if enabled, then wrapped in a page that also carries
 * a service, the stream-handler executor and the original list params.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.beta.directories.files.FileListPageAsync
import ai.torvanex.llamacloud.models.beta.directories.files.FileListParams

internal class FileServiceAsyncImplWithRawResponseImplListClosure2x1
constructor(
    private val response: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: FileListParams,
) : () -> FileListPageAsync {

    override fun invoke(): FileListPageAsync {
        return response
            .use { impl.listHandler.handle(it) }
            .apply {
                // The `!!` throws when responseValidation is null, and validation runs only when
                // it is true.
                if (requestOptions.responseValidation!!) {
                    validate()
                }
            }
            .let {
                // The page gets a new FileServiceAsyncImpl built from the same client options, not
                // this raw-response impl. It also keeps the params the list call was made with.
                FileListPageAsync.builder()
                    .service(FileServiceAsyncImpl(impl.clientOptions))
                    .streamHandlerExecutor(
                        impl.clientOptions.streamHandlerExecutor()
                    )
                    .params(params)
                    .response(it)
                    .build()
            }
    }
}
