/*
 * Implements the asynchronous file operations against the api/v1/files routes. Each typed method
 * gets a wrapped response from a lazily built raw view and then parses it. For delete, the typed
 * method drops the response instead. The raw view builds each request, sends it through the client
 * options with executeAsync, and wraps the reply through a per-method closure. Both layers keep
 * only their client options, so withOptions makes a new instance rather than changing this one.
 * Path ids are checked before any request is built or sent.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.emptyHandler
import ai.torvanex.llamacloud.core.http.jsonHandler
import ai.torvanex.llamacloud.core.http.parseable
import ai.torvanex.llamacloud.models.files.FileContentParams
import ai.torvanex.llamacloud.models.files.FileCreateParams
import ai.torvanex.llamacloud.models.files.FileCreateResponse
import ai.torvanex.llamacloud.models.files.FileDeleteParams
import ai.torvanex.llamacloud.models.files.FileListPageAsync
import ai.torvanex.llamacloud.models.files.FileListParams
import ai.torvanex.llamacloud.models.files.FileQueryParams
import ai.torvanex.llamacloud.models.files.FileQueryResponse
import ai.torvanex.llamacloud.models.files.FileRetrieveParams
import ai.torvanex.llamacloud.models.files.FileRetrieveResponse
import ai.torvanex.llamacloud.models.files.PresignedUrl
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class FileServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : FileServiceAsync {

    /**
     * Built on first use and then reused, so every typed call on this instance goes through one
     * raw view and its handlers.
     */
    private val withRawResponse: FileServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): FileServiceAsync.WithRawResponse = withRawResponse

    /**
     * Returns a new service built from a builder copy of the options with the modifier applied.
     * The new service's lazy raw view is then built from those new options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileServiceAsync =
        FileServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Typed calls add one step to the raw future: parse turns the wrapped response into the model.
     * If parse throws, the returned future completes exceptionally because the call runs inside
     * thenApply.
     */
    override fun create(params: FileCreateParams, requestOptions: RequestOptions): CompletableFuture<FileCreateResponse> =
        withRawResponse().create(params, requestOptions).thenApply { it.parse() }

    override fun retrieve(params: FileRetrieveParams, requestOptions: RequestOptions): CompletableFuture<FileRetrieveResponse> =
        withRawResponse().retrieve(params, requestOptions).thenApply { it.parse() }

    override fun list(params: FileListParams, requestOptions: RequestOptions): CompletableFuture<FileListPageAsync> =
        withRawResponse().list(params, requestOptions).thenApply { it.parse() }

    /**
     * thenAccept throws away the raw response, so the caller only learns whether the call
     * succeeded or failed.
     */
    override fun delete(params: FileDeleteParams, requestOptions: RequestOptions): CompletableFuture<Void?> =
        withRawResponse().delete(params, requestOptions).thenAccept {}

    override fun content(params: FileContentParams, requestOptions: RequestOptions): CompletableFuture<PresignedUrl> =
        withRawResponse().content(params, requestOptions).thenApply { it.parse() }

    @Deprecated("Use the GET /files endpoint instead")
    override fun query(params: FileQueryParams, requestOptions: RequestOptions): CompletableFuture<FileQueryResponse> =
        withRawResponse().query(params, requestOptions).thenApply { it.parse() }

    /**
     * Raw view: builds each request from the shared path helper, sends it, and hands back the
     * wrapped response without parsing it here.
     */
    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        FileServiceAsync.WithRawResponse {

        /**
         * Handlers are built once per raw view from the client's JSON mapper. A view made by
         * withOptions builds its own set from its own options.
         */
        internal val createHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val retrieveHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val listHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val contentHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val queryHandler = jsonHandler(clientOptions.jsonMapper(), FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5x1())
        internal val deleteHandler = emptyHandler

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: FileCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<FileCreateResponse>> {
            // Request options are merged with the client defaults. They are then passed, with the
            // response and this view, to the closure given to parseable. The body is
            // params._body() as is, unlike the query body, which is wrapped.
            val options = requestOptions.applyDefaults(clientOptions)
            return clientOptions.executeAsync(request("POST").body(params._body()).build())
                .thenApply { it.parseable(FileServiceAsyncImplWithRawResponseImplCreateClosure2x1(it, this, options)) }
        }

        override fun retrieve(params: FileRetrieveParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<FileRetrieveResponse>> {
            val options = requestOptions.applyDefaults(clientOptions)
            // The path becomes api/v1/files/{fileId}. The optional id goes through checkRequired
            // under the name fileId before the request is built or sent.
            return clientOptions.executeAsync(request("GET", fileId(params.fileId().orElse(null))).build())
                .thenApply { it.parseable(FileServiceAsyncImplWithRawResponseImplRetrieveClosure2x1(it, this, options)) }
        }

        override fun list(params: FileListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<FileListPageAsync>> {
            val options = requestOptions.applyDefaults(clientOptions)
            // Page size and page token come from params, and each is passed as null when absent.
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // Of the closures in this view, only the list closure also receives params.
            return clientOptions.executeAsync(request.build())
                .thenApply { it.parseable(FileServiceAsyncImplWithRawResponseImplListClosure2x1(it, this, options, params)) }
        }

        override fun delete(params: FileDeleteParams, requestOptions: RequestOptions): CompletableFuture<HttpResponse> {
            val request = request("DELETE", fileId(params.fileId().orElse(null)))
            // When a body is present, it is handed with the builder to
            // FileServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1 before build is
            // called. Whatever the closure sets on the builder is therefore part of the request
            // that is sent.
            params._body().ifPresent { FileServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1(request, this)(it) }
            // also runs the closure on the response for its effect, then yields that same response
            // unparsed.
            return clientOptions.executeAsync(request.build())
                .thenApply { it.also { FileServiceAsyncImplWithRawResponseImplDeleteClosure2x1(it, this)() } }
        }

        override fun content(params: FileContentParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<PresignedUrl>> {
            val options = requestOptions.applyDefaults(clientOptions)
            // Example: fileId "f1" gives the path segments api, v1, files, f1, content.
            return clientOptions.executeAsync(request("GET", fileId(params.fileId().orElse(null)), "content").build())
                .thenApply { it.parseable(FileServiceAsyncImplWithRawResponseImplContentClosure2x1(it, this, options)) }
        }

        @Deprecated("Use the GET /files endpoint instead")
        override fun query(params: FileQueryParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<FileQueryResponse>> {
            val options = requestOptions.applyDefaults(clientOptions)
            // The path is api/v1/files/query, and the params body is wrapped with the client's
            // JSON mapper.
            val request = request("POST", "query").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.executeAsync(request.build())
                .thenApply { it.parseable(FileServiceAsyncImplWithRawResponseImplQueryClosure2x1(it, this, options)) }
        }

        /**
         * Every route starts with the segments api, v1, files, and the vararg segments follow in
         * the order given. With no extra segments, the path ends at files.
         */
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "files", *path)

        /**
         * Shared by retrieve, delete and content to check their path id under the name fileId.
         */
        private fun fileId(fileId: String?) = checkRequired("fileId", fileId)
    }
}
