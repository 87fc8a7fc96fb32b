/*
 * Sends a pipeline's file calls over HTTP as futures. The outer service forwards each call to its
 * lazily built raw-response service and maps the result through a parser, or drops it for delete.
 * The raw service builds paths with pipelineRequest, pageRequest and its own file helper. Each
 * request goes to sendAsync with a closure built from the lambda's arguments and this service,
 * except delete, which calls executeAsync itself. Its handlers are internal fields built once per
 * instance from the client's JSON mapper, so module code handed `this` can reach them.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse
import ai.torvanex.llamacloud.models.pipelines.files.*
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class FileServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : FileServiceAsync {

    /**
     * Built once, on first call, and shared by all six methods.
     */
    private val withRawResponse: FileServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): FileServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileServiceAsync =
        FileServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: FileCreateParams, requestOptions: RequestOptions) = withRawResponse().create(params, requestOptions).thenApply(ParseFileListResponse)

    override fun list(params: FileListParams, requestOptions: RequestOptions) = withRawResponse().list(params, requestOptions).thenApply(ParseFileListPageResponse)

    override fun update(params: FileUpdateParams, requestOptions: RequestOptions) = withRawResponse().update(params, requestOptions).thenApply(ParseFileResponse)

    /**
     * thenAccept makes the future complete with null after IgnoreHttpResponse runs; the response
     * value is not passed on.
     */
    override fun delete(params: FileDeleteParams, requestOptions: RequestOptions) = withRawResponse().delete(params, requestOptions).thenAccept(IgnoreHttpResponse)

    /**
     * Uses FileDeleteParams for its pipelineId and fileId, the same two ids delete needs.
     */
    override fun getStatus(params: FileDeleteParams, requestOptions: RequestOptions) = withRawResponse().getStatus(params, requestOptions).thenApply(ParseStatusResponse)

    override fun getStatusCounts(params: FileListParams, requestOptions: RequestOptions) = withRawResponse().getStatusCounts(params, requestOptions).thenApply(ParseStatusCountsResponse)

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : FileServiceAsync.WithRawResponse {

        internal val createHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val updateHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val listHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val getStatusHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val getStatusCountsHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())
        // The shared emptyHandler, not one built from the mapper like the five handlers above.
        internal val deleteHandler = emptyHandler

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: FileCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<List<PipelineFile>>> {
            // PUT to .../files with params._body() serialized by the client's mapper.
            val request = pipelineRequest("PUT", params.pipelineId(), "files").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> FileServiceAsyncImplWithRawResponseImplCreateClosure2x1(r, this, o) }
        }

        // pageRequest adds page_size and page_token under .../files; only this closure also
        // receives params, alongside the lambda's two arguments and this service.
        override fun list(params: FileListParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(pageRequest(params, "files"), requestOptions) { r, o -> FileServiceAsyncImplWithRawResponseImplListClosure2x1(r, this, o, params) }

        override fun update(params: FileUpdateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<PipelineFile>> {
            // pipelineId "p1" and fileId "f1" give PUT api/v1/pipelines/p1/files/f1, which then
            // carries params._body() as JSON.
            val request = file("PUT", params.pipelineId(), params.fileId())
            return clientOptions.sendAsync(request.body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body())), requestOptions) { r, o -> WithRawResponseUpdateFile(r, this, o) }
        }

        override fun delete(params: FileDeleteParams, requestOptions: RequestOptions): CompletableFuture<HttpResponse> {
            val request = file("DELETE", params.pipelineId(), params.fileId())
            // The optional body is applied before build() on the next line, so the order of these
            // two steps matters.
            params._body().ifPresent(FileServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1(request, this))
            // The delete closure runs once on the arrived response, and the same response object
            // is then returned.
            return clientOptions.executeAsync(request.build()).thenApply { it.also { FileServiceAsyncImplWithRawResponseImplDeleteClosure2x1(it, this)() } }
        }

        // The "status" segment follows the file id through file's vararg, giving GET
        // .../files/{fileId}/status.
        override fun getStatus(params: FileDeleteParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(file("GET", params.pipelineId(), params.fileId(), "status"), requestOptions) { r, o ->
                FileServiceAsyncImplWithRawResponseImplGetStatusClosure2x1(r, this, o)
            }

        // Only pipelineId is taken from FileListParams; no page parameters are sent.
        override fun getStatusCounts(params: FileListParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(pipelineRequest("GET", params.pipelineId(), "files", "status-counts"), requestOptions) { r, o ->
                FileServiceAsyncImplWithRawResponseImplGetStatusCountsClosure2x1(r, this, o)
            }

        // Arguments "p1", "f1" and "status" give segments api, v1, pipelines, p1, files, f1,
        // status; an absent fileId reaches checkRequired as null.
        private fun file(method: String, pipelineId: Optional<String>, fileId: Optional<String>, vararg path: String) =
            pipelineRequest(method, pipelineId, "files", checkRequired("fileId", fileId.orElse(null)), *path)
    }
}
