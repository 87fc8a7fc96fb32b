/*
 * Turns a list response into one page of pipeline files when invoked. It parses the response with
 * listHandler and closes it, optionally validates the result, and wraps it in a FileListPageAsync
 * together with the request's params.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.models.pipelines.files.FileListPageAsync
import ai.torvanex.llamacloud.models.pipelines.files.FileListParams

internal class FileServiceAsyncImplWithRawResponseImplListClosure2x1(
    private val httpResponse: HttpResponse,
    private val impl: FileServiceAsyncImpl.WithRawResponseImpl,
    private val requestOptions: RequestOptions,
    private val params: FileListParams,
) : () -> FileListPageAsync {

    override fun invoke(): FileListPageAsync {
        // The body is parsed and the response closed before validation or page building starts, so
        // nothing later reads from the stream.
        val response = httpResponse.use { impl.listHandler.handle(it) }
        if (requestOptions.responseValidation!!) {
            response.validate()
        }
        // The page gets a new FileServiceAsyncImpl built on the same client options. It also gets
        // the client's stream handler executor, the original params and the parsed response.
        return FileListPageAsync.builder()
            .service(FileServiceAsyncImpl(impl.clientOptions))
            .streamHandlerExecutor(impl.clientOptions.streamHandlerExecutor())
            .params(params)
            .response(response)
            .build()
    }
}
