/*
 * Gives blocking calls on a pipeline's documents: add, upsert, list, read, delete, chunks, status,
 * status counts and sync. DocumentServiceImpl forwards each call to a lazily made
 * WithRawResponseImpl and parses the HttpResponseFor it returns, except delete, which drops the
 * response. The raw side builds its requests with pipelineRequest, pageRequest and
 * documentRequest. It then either runs executeParsed with a handler or hands the response to a
 * closure that receives this instance. Create and upsert differ only in their HTTP method and
 * share one private send.
 */
package ai.torvanex.llamacloud.services.blocking.pipelines

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse
import ai.torvanex.llamacloud.models.pipelines.documents.*
import ai.torvanex.llamacloud.services.async.pipelines.*
import java.util.function.Consumer

class DocumentServiceImpl internal constructor(private val clientOptions: ClientOptions) : DocumentService {

    /**
     * Built on first use and reused for every call of this instance.
     */
    private val withRawResponse: DocumentService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): DocumentService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DocumentService =
        DocumentServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: DocumentCreateParams, requestOptions: RequestOptions) = withRawResponse().create(params, requestOptions).parse()

    override fun list(params: DocumentListParams, requestOptions: RequestOptions) = withRawResponse().list(params, requestOptions).parse()

    override fun get(params: DocumentGetParams, requestOptions: RequestOptions) = withRawResponse().get(params, requestOptions).parse()

    /**
     * The raw response is neither parsed nor returned.
     */
    override fun delete(params: DocumentGetParams, requestOptions: RequestOptions) {
        withRawResponse().delete(params, requestOptions)
    }

    override fun getChunks(params: DocumentGetParams, requestOptions: RequestOptions) = withRawResponse().getChunks(params, requestOptions).parse()

    override fun getStatus(params: DocumentGetParams, requestOptions: RequestOptions) = withRawResponse().getStatus(params, requestOptions).parse()

    override fun getStatusCounts(params: DocumentListParams, requestOptions: RequestOptions) = withRawResponse().getStatusCounts(params, requestOptions).parse()

    override fun sync(params: DocumentGetParams, requestOptions: RequestOptions) = withRawResponse().sync(params, requestOptions).parse()

    override fun upsert(params: DocumentCreateParams, requestOptions: RequestOptions) = withRawResponse().upsert(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : DocumentService.WithRawResponse {

        // Each handler is built once per instance from this instance's JSON mapper, so a
        // withOptions copy has handlers on its own mapper.
        internal val createHandler = DocumentServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val listHandler = DocumentServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val getHandler = DocumentServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val getChunksHandler = jsonHandler(clientOptions.jsonMapper(), DocumentServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4x1())
        internal val getStatusHandler = ManagedIngestionStatusResponseJsonHandler(clientOptions.jsonMapper())
        internal val getStatusCountsHandler = DocumentGetStatusCountsResponseJsonHandler(clientOptions.jsonMapper())
        // Delete returns a bare HttpResponse, so no JSON handler is built for it.
        internal val deleteHandler = emptyHandler
        private val syncHandler = DocumentSyncResponseJsonHandler(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DocumentService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // POST and PUT go to the same documents path through send, and upsert below is the PUT.
        override fun create(params: DocumentCreateParams, requestOptions: RequestOptions) = send("POST", params, requestOptions)

        // The closure gets params as well as the response, this instance and the options.
        override fun list(params: DocumentListParams, requestOptions: RequestOptions) =
            clientOptions.send(pageRequest(params, "documents"), requestOptions) { r, o -> DocumentServiceImplWithRawResponseImplListClosure(r, this, o, params) }

        override fun get(params: DocumentGetParams, requestOptions: RequestOptions) =
            clientOptions.send(documentRequest("GET", params), requestOptions) { r, o -> DocumentServiceImplWithRawResponseImplGetClosure(r, this, o) }

        override fun delete(params: DocumentGetParams, requestOptions: RequestOptions): HttpResponse {
            val request = documentRequest("DELETE", params)
            // The closure runs only when params carry a body, and sync uses the same closure type
            // for its own body.
            params._body().ifPresent(DocumentServiceImplWithRawResponseImplDeleteRequestClosure1x1(request, this))
            // The built request is executed first, and the closure is then invoked on the response
            // before that response is returned.
            return clientOptions.execute(request.build()).also { DocumentServiceImplWithRawResponseImplDeleteClosure(it, this)() }
        }

        override fun getChunks(params: DocumentGetParams, requestOptions: RequestOptions) =
            clientOptions.send(documentRequest("GET", params, "chunks"), requestOptions) { r, o -> DocumentServiceImplWithRawResponseImplGetChunksClosure(r, this, o) }

        override fun getStatus(params: DocumentGetParams, requestOptions: RequestOptions) =
            clientOptions.send(documentRequest("GET", params, "status"), requestOptions) { r, o -> DocumentServiceImplWithRawResponseImplGetStatusClosure(r, this, o) }

        // Only the pipeline id is read from the list params, and the path ends in
        // documents/status-counts.
        override fun getStatusCounts(params: DocumentListParams, requestOptions: RequestOptions) =
            clientOptions.send(pipelineRequest("GET", params.pipelineId(), "documents", "status-counts"), requestOptions) { r, o ->
                DocumentServiceImplWithRawResponseImplGetStatusCountsClosure(r, this, o)
            }

        override fun sync(params: DocumentGetParams, requestOptions: RequestOptions): HttpResponseFor<DocumentSyncResponse> {
            val request = documentRequest("POST", params, "sync")
            // As in delete, a body is added only if params carry one.
            params._body().ifPresent(DocumentServiceImplWithRawResponseImplDeleteRequestClosure1x1(request, this))
            // The parsed sync response is validated before it is returned.
            return clientOptions.executeParsed(request, requestOptions, syncHandler) { it.validate() }
        }

        override fun upsert(params: DocumentCreateParams, requestOptions: RequestOptions) = send("PUT", params, requestOptions)

        // The clientOptions.send call inside is the ClientOptions extension taking a closure, not
        // this member, which takes a method name and create params.
        private fun send(method: String, params: DocumentCreateParams, requestOptions: RequestOptions): HttpResponseFor<List<CloudDocument>> {
            // The body is always set, as JSON from params through this instance's mapper.
            val request = pipelineRequest(method, params.pipelineId(), "documents").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.send(request, requestOptions) { r, o -> DocumentServiceImplWithRawResponseImplCreateClosure(r, this, o) }
        }
    }
}
