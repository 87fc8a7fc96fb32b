/*
 * Implements the blocking client for the endpoints under api/v1/pipelines, plus access to pipeline
 * documents. PipelineServiceImpl forwards each call to a lazily built WithRawResponseImpl and
 * parses the result. The raw view sends create, list, get, retrieve and getStatus through its
 * private send helper, whose closure factories receive the response, this view and the options.
 * update and upsert call clientOptions.executeParsed directly with Pipeline::validate. delete
 * executes the built request and then runs a closure over the response.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.pipelines.*
import ai.torvanex.llamacloud.services.blocking.pipelines.*
import ai.torvanex.llamacloud.services.async.PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure6
import ai.torvanex.llamacloud.services.async.PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure7
import java.util.function.Consumer

class PipelineServiceImpl internal constructor(private val clientOptions: ClientOptions) : PipelineService {

    private val withRawResponse: PipelineService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): PipelineService.WithRawResponse = withRawResponse

    /**
     * DocumentServiceImpl is built on the first documents() call and reused after that. A
     * withOptions copy builds its own over the modified options.
     */
    private val documents: DocumentService by lazy { DocumentServiceImpl(clientOptions) }

    override fun documents() = documents

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): PipelineService =
        PipelineServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: PipelineCreateParams, requestOptions: RequestOptions): Pipeline =
        withRawResponse().create(params, requestOptions).parse()

    override fun list(params: PipelineListParams, requestOptions: RequestOptions): List<Pipeline> =
        withRawResponse().list(params, requestOptions).parse()

    override fun get(params: PipelineGetParams, requestOptions: RequestOptions): Pipeline =
        withRawResponse().get(params, requestOptions).parse()

    override fun retrieve(params: PipelineRetrieveParams, requestOptions: RequestOptions): PipelineRetrieveResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    override fun update(params: PipelineUpdateParams, requestOptions: RequestOptions): Pipeline =
        withRawResponse().update(params, requestOptions).parse()

    override fun upsert(params: PipelineUpsertParams, requestOptions: RequestOptions): Pipeline =
        withRawResponse().upsert(params, requestOptions).parse()

    /**
     * The raw HttpResponse is discarded, so only an exception on the raw path reaches the caller.
     */
    override fun delete(params: PipelineDeleteParams, requestOptions: RequestOptions) {
        withRawResponse().delete(params, requestOptions)
    }

    override fun getStatus(params: PipelineGetStatusParams, requestOptions: RequestOptions): ManagedIngestionStatusResponse =
        withRawResponse().getStatus(params, requestOptions).parse()

    /**
     * Most handlers and clientOptions are internal, because the closures built in send and delete
     * are passed this instance. updateHandler and upsertHandler stay private, as only
     * executeParsed here uses them.
     */
    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : PipelineService.WithRawResponse {

        internal val createHandler = PipelineServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val retrieveHandler = PipelineServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val getHandler = PipelineServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val listHandler = PipelineServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        private val updateHandler = PipelineServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())
        // The getStatus and upsert handlers come from classes in the async package, while the
        // others come from this package.
        internal val getStatusHandler = PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure6(clientOptions.jsonMapper())
        private val upsertHandler = PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure7(clientOptions.jsonMapper())
        internal val deleteHandler = emptyHandler

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): PipelineService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Built lazily, like the service-level documents, over this view's clientOptions.
        private val documents: DocumentService.WithRawResponse by lazy { DocumentServiceImpl.WithRawResponseImpl(clientOptions) }

        override fun documents() = documents

        // POST to api/v1/pipelines with a JSON body. send passes the response, this view and the
        // options to the PipelineServiceImplWithRawResponseImplCreateClosure constructor.
        override fun create(params: PipelineCreateParams, requestOptions: RequestOptions): HttpResponseFor<Pipeline> =
            send(request("POST").body(json(params._body())), requestOptions, ::PipelineServiceImplWithRawResponseImplCreateClosure)

        override fun list(params: PipelineListParams, requestOptions: RequestOptions): HttpResponseFor<List<Pipeline>> {
            // Both filters are optional. For example, projectId p1 with no name gives
            // putQueryParam("project_id", p1) and putQueryParam("pipeline_name", null).
            val request = request("GET")
                .putQueryParam("project_id", params.projectId().orElse(null))
                .putQueryParam("pipeline_name", params.pipelineName().orElse(null))
            return send(request, requestOptions, ::PipelineServiceImplWithRawResponseImplListClosure)
        }

        override fun get(params: PipelineGetParams, requestOptions: RequestOptions): HttpResponseFor<Pipeline> =
            send(request("GET", id(params.pipelineId().orElse(null))), requestOptions, ::PipelineServiceImplWithRawResponseImplGetClosure)

        // For pipeline p1 the request is POST api/v1/pipelines/p1/retrieve, and its JSON body
        // comes from params._body().
        override fun retrieve(params: PipelineRetrieveParams, requestOptions: RequestOptions): HttpResponseFor<PipelineRetrieveResponse> =
            send(request("POST", id(params.pipelineId().orElse(null)), "retrieve").body(json(params._body())), requestOptions, ::PipelineServiceImplWithRawResponseImplRetrieveClosure)

        // PUT to the pipeline's own path. update and upsert skip send and pass Pipeline::validate
        // as executeParsed's check.
        override fun update(params: PipelineUpdateParams, requestOptions: RequestOptions): HttpResponseFor<Pipeline> =
            clientOptions.executeParsed(request("PUT", id(params.pipelineId().orElse(null))).body(json(params._body())), requestOptions, updateHandler, Pipeline::validate)

        // Same PUT as update, but to api/v1/pipelines itself with no id segment, so the pipeline
        // is chosen by the body alone.
        override fun upsert(params: PipelineUpsertParams, requestOptions: RequestOptions): HttpResponseFor<Pipeline> =
            clientOptions.executeParsed(request("PUT").body(json(params._body())), requestOptions, upsertHandler, Pipeline::validate)

        override fun delete(params: PipelineDeleteParams, requestOptions: RequestOptions): HttpResponse {
            val request = request("DELETE", id(params.pipelineId().orElse(null)))
            // A body is added by the closure only when _body() is present, and the closure
            // receives both the builder and this view.
            params._body().ifPresent { PipelineServiceImplWithRawResponseImplDeleteRequestClosure1x1(request, this)(it) }
            // After execute, the delete closure is built from the response and this view, and
            // invoked once; also then returns that response.
            return clientOptions.execute(request.build()).also { PipelineServiceImplWithRawResponseImplDeleteClosure(it, this)() }
        }

        override fun getStatus(params: PipelineGetStatusParams, requestOptions: RequestOptions): HttpResponseFor<ManagedIngestionStatusResponse> =
            send(request("GET", id(params.pipelineId().orElse(null)), "status"), requestOptions, ::PipelineServiceImplWithRawResponseImplGetStatusClosure)

        /** Sends the request; [parse] reads the answer on [HttpResponseFor.parse]. */
        private fun <T> send(
            request: HttpRequest.Builder,
            requestOptions: RequestOptions,
            parse: (HttpResponse, WithRawResponseImpl, RequestOptions) -> () -> T,
        ): HttpResponseFor<T> = clientOptions.send(request, requestOptions) { response, options -> parse(response, this, options) }

        // Wraps any body in HttpRequestBodiesJsonClosure with this view's JSON mapper.
        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)

        // Paths begin api/v1/pipelines and then the varargs in order, so ("GET", "p1", "status")
        // gives api/v1/pipelines/p1/status.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "pipelines", *path)

        // The Optional's null goes to checkRequired under the name pipelineId before any path is
        // built.
        private fun id(pipelineId: String?) = checkRequired("pipelineId", pipelineId)
    }
}
