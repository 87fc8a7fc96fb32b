/*
 * Sends a pipeline's document calls over HTTP as futures and holds the path helpers that the file
 * service also uses. pipelineRequest lays down api/v1/pipelines/{pipelineId}/{resource} plus any
 * extra segments, documentRequest inserts the documentId after "documents", and pageRequest adds
 * page_size and page_token to a GET. The outer service forwards each call to its lazily built
 * raw-response service and maps the future through a parser, or through a consumer for delete. The
 * raw service either reads with a prebuilt handler and a validating lambda, or hands the builder
 * to sendAsync with a response block that receives this service.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse
import ai.torvanex.llamacloud.models.pipelines.documents.*
import ai.torvanex.llamacloud.services.blocking.pipelines.DocumentServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** A request to `api/v1/pipelines/{pipelineId}/{resource}/...`. */
internal fun pipelineRequest(method: String, pipelineId: Optional<String>, resource: String, vararg path: String): HttpRequest.Builder =
    HttpRequest.builder().method(method).addPathSegments("api", "v1", "pipelines", checkRequired("pipelineId", pipelineId.orElse(null)), resource, *path)

/** A request to the document of [params], or to one of its parts. */
internal fun documentRequest(method: String, params: DocumentGetParams, vararg path: String) =
    pipelineRequest(method, params.pipelineId(), "documents", checkRequired("documentId", params.documentId().orElse(null)), *path)

/** A page request of [params] to a pipeline's [resource]. */
internal fun pageRequest(params: DocumentListParams, resource: String) =
    pipelineRequest("GET", params.pipelineId(), resource)
        .putQueryParam("page_size", params.pageSize().orElse(null))
        .putQueryParam("page_token", params.pageToken().orElse(null))

class DocumentServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : DocumentServiceAsync {

    // Built once, on first call, so the raw service and its seven handlers are shared by every
    // method of this instance.
    private val withRawResponse: DocumentServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): DocumentServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DocumentServiceAsync =
        DocumentServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: DocumentCreateParams, requestOptions: RequestOptions) = withRawResponse().create(params, requestOptions).thenApply(CreateResponseParser)

    override fun list(params: DocumentListParams, requestOptions: RequestOptions) = withRawResponse().list(params, requestOptions).thenApply(DocumentServiceAsyncImplListClosure)

    override fun get(params: DocumentGetParams, requestOptions: RequestOptions) = withRawResponse().get(params, requestOptions).thenApply(GetResponseParser)

    // thenAccept makes the future complete with null once the consumer has run; the HTTP response
    // is not passed on to the caller.
    override fun delete(params: DocumentGetParams, requestOptions: RequestOptions) = withRawResponse().delete(params, requestOptions).thenAccept(DeleteResponseConsumer)

    override fun getChunks(params: DocumentGetParams, requestOptions: RequestOptions) = withRawResponse().getChunks(params, requestOptions).thenApply(ChunksResponseParser)

    override fun getStatus(params: DocumentGetParams, requestOptions: RequestOptions) = withRawResponse().getStatus(params, requestOptions).thenApply(StatusResponseParser)

    override fun getStatusCounts(params: DocumentListParams, requestOptions: RequestOptions) = withRawResponse().getStatusCounts(params, requestOptions).thenApply(DocumentServiceAsyncImplGetStatusCountsClosure)

    override fun sync(params: DocumentGetParams, requestOptions: RequestOptions) = withRawResponse().sync(params, requestOptions).thenApply(DocumentServiceAsyncImplSyncClosure)

    override fun upsert(params: DocumentCreateParams, requestOptions: RequestOptions) = withRawResponse().upsert(params, requestOptions).thenApply(DocumentServiceAsyncImplUpsertClosure)

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : DocumentServiceAsync.WithRawResponse {

        // Internal rather than private, so module code handed this instance, such as the response
        // blocks built with `this`, can reach upsertHandler and syncHandler.
        internal val upsertHandler = CloudDocumentListJsonHandler(clientOptions.jsonMapper())
        private val listHandler = DocumentServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        private val getHandler = CloudDocumentJsonHandler(clientOptions.jsonMapper())
        private val getChunksHandler = TextNodeListJsonHandler(clientOptions.jsonMapper())
        private val getStatusHandler = ManagedIngestionStatusResponseJsonHandler(clientOptions.jsonMapper())
        private val getStatusCountsHandler = DocumentGetStatusCountsResponseJsonHandler(clientOptions.jsonMapper())
        internal val syncHandler = DocumentSyncResponseJsonHandler(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DocumentServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // create POSTs and upsert PUTs the same params._body() to .../documents through send; the
        // HTTP method is the only difference between them.
        override fun create(params: DocumentCreateParams, requestOptions: RequestOptions) = send("POST", params, requestOptions)

        // Reads one page with listHandler, then passes response.parseable a block that builds a
        // DocumentListPageAsync from the parsed body, the original params and a fresh
        // DocumentServiceAsyncImpl over these options. For example, pageSize 20 and pageToken "t"
        // give GET .../p1/documents with page_size=20 and page_token=t.
        override fun list(params: DocumentListParams, requestOptions: RequestOptions) =
            clientOptions.read(pageRequest(params, "documents"), requestOptions, listHandler) { it.validate() }
                .thenApply { response ->
                    response.parseable { DocumentListPageAsync.builder().service(DocumentServiceAsyncImpl(clientOptions)).params(params).response(response.parse()).build() }
                }

        override fun get(params: DocumentGetParams, requestOptions: RequestOptions) = clientOptions.read(documentRequest("GET", params), requestOptions, getHandler) { it.validate() }

        override fun delete(params: DocumentGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponse> {
            // The optional body is applied to the builder before build(), so ifPresent must run
            // first; with no body present, nothing is set here.
            val request = documentRequest("DELETE", params)
            params._body().ifPresent(SyncRequestBodySetter(request, this))
            // `use` closes the response after emptyHandler has handled it, and the block still
            // returns that same response object, now closed.
            return clientOptions.executeAsync(request.build()).thenApply { response -> response.also { it.use(emptyHandler::handle) } }
        }

        // Validates each TextNode in turn; an empty chunk list passes with nothing checked.
        override fun getChunks(params: DocumentGetParams, requestOptions: RequestOptions) =
            clientOptions.read(documentRequest("GET", params, "chunks"), requestOptions, getChunksHandler) { it.forEach(TextNode::validate) }

        override fun getStatus(params: DocumentGetParams, requestOptions: RequestOptions) =
            clientOptions.read(documentRequest("GET", params, "status"), requestOptions, getStatusHandler) { it.validate() }

        // Takes only pipelineId from the DocumentListParams; pageSize and pageToken are not sent,
        // so the request is plain GET .../documents/status-counts.
        override fun getStatusCounts(params: DocumentListParams, requestOptions: RequestOptions) =
            clientOptions.read(pipelineRequest("GET", params.pipelineId(), "documents", "status-counts"), requestOptions, getStatusCountsHandler) { it.validate() }

        override fun sync(params: DocumentGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<DocumentSyncResponse>> {
            val request = documentRequest("POST", params, "sync")
            // Same optional-body step as delete, done before sendAsync receives the builder.
            params._body().ifPresent(SyncRequestBodySetter(request, this))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> SyncResponseBlock(r, this, o) }
        }

        override fun upsert(params: DocumentCreateParams, requestOptions: RequestOptions) = send("PUT", params, requestOptions)

        // Both create and upsert go through UpsertResponseBlock, so they share one response path
        // and the List<CloudDocument> result type.
        private fun send(method: String, params: DocumentCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<List<CloudDocument>>> {
            val request = pipelineRequest(method, params.pipelineId(), "documents").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> UpsertResponseBlock(r, this, o) }
        }
    }
}
