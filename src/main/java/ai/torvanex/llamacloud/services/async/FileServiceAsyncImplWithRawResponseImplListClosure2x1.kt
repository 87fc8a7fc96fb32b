/*
 * Lazily converts a list response into a FileListPageAsync: it parses the body with the list
 * handler, closes the response, optionally validates the parsed result, and then wraps it in a
 * page.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.files.FileListPageAsync
import ai.torvanex.llamacloud.models.files.FileListParams

internal class FileServiceAsyncImplWithRawResponseImplListClosure2x1(
    private val response: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: FileListParams,
) : () -> FileListPageAsync {

    override fun invoke(): FileListPageAsync {
        val parsedResponse =
            response.use { impl.listHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            parsedResponse.validate()
        }
        // Besides the parsed body, the page receives the original params, a new
        // FileServiceAsyncImpl built from the same client options, and that client's stream
        // handler executor.
        return FileListPageAsync.builder()
            .service(FileServiceAsyncImpl(impl.clientOptions))
            .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
            .params(params)
            .response(parsedResponse)
            .build()
    }
}
