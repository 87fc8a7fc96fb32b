package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.emptyHandler
import ai.torvanex.llamacloud.core.http.parseable
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse
import ai.torvanex.llamacloud.models.pipelines.Pipeline
import ai.torvanex.llamacloud.models.pipelines.PipelineCreateParams
import ai.torvanex.llamacloud.models.pipelines.PipelineDeleteParams
import ai.torvanex.llamacloud.models.pipelines.PipelineGetParams
import ai.torvanex.llamacloud.models.pipelines.PipelineGetStatusParams
import ai.torvanex.llamacloud.models.pipelines.PipelineListParams
import ai.torvanex.llamacloud.models.pipelines.PipelineRetrieveParams
import ai.torvanex.llamacloud.models.pipelines.PipelineRetrieveResponse
import ai.torvanex.llamacloud.models.pipelines.PipelineUpdateParams
import ai.torvanex.llamacloud.models.pipelines.PipelineUpsertParams
import ai.torvanex.llamacloud.services.async.PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure6
import ai.torvanex.llamacloud.services.async.PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure7
import java.util.function.Consumer

class PipelineServiceImpl internal constructor(private val clientOptions: ClientOptions) : PipelineService {

    private val withRawResponse: PipelineService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): PipelineService.WithRawResponse = withRawResponse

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

    override fun delete(params: PipelineDeleteParams, requestOptions: RequestOptions) {
        withRawResponse().delete(params, requestOptions)
    }

    override fun getStatus(params: PipelineGetStatusParams, requestOptions: RequestOptions): ManagedIngestionStatusResponse =
        withRawResponse().getStatus(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : PipelineService.WithRawResponse {

        internal val createHandler = PipelineServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val retrieveHandler = PipelineServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val getHandler = PipelineServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val listHandler = PipelineServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        private val updateHandler = PipelineServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())
        internal val getStatusHandler = PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure6(clientOptions.jsonMapper())
        private val upsertHandler = PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure7(clientOptions.jsonMapper())
        internal val deleteHandler = emptyHandler

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): PipelineService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: PipelineCreateParams, requestOptions: RequestOptions): HttpResponseFor<Pipeline> =
            send(request("POST").body(json(params._body()))) { PipelineServiceImplWithRawResponseImplCreateClosure(it, this, requestOptions.applyDefaults(clientOptions)) }

        override fun list(params: PipelineListParams, requestOptions: RequestOptions): HttpResponseFor<List<Pipeline>> {
            val request = request("GET")
                .putQueryParam("project_id", params.projectId().orElse(null))
                .putQueryParam("pipeline_name", params.pipelineName().orElse(null))
            return send(request) { PipelineServiceImplWithRawResponseImplListClosure(it, this, requestOptions.applyDefaults(clientOptions)) }
        }

        override fun get(params: PipelineGetParams, requestOptions: RequestOptions): HttpResponseFor<Pipeline> =
            send(request("GET", id(params.pipelineId().orElse(null)))) {
                PipelineServiceImplWithRawResponseImplGetClosure(it, this, requestOptions.applyDefaults(clientOptions))
            }

        override fun retrieve(params: PipelineRetrieveParams, requestOptions: RequestOptions): HttpResponseFor<PipelineRetrieveResponse> =
            send(request("POST", id(params.pipelineId().orElse(null)), "retrieve").body(json(params._body()))) {
                PipelineServiceImplWithRawResponseImplRetrieveClosure(it, this, requestOptions.applyDefaults(clientOptions))
            }

        override fun update(params: PipelineUpdateParams, requestOptions: RequestOptions): HttpResponseFor<Pipeline> =
            send(request("PUT", id(params.pipelineId().orElse(null))).body(json(params._body()))) { read(it, updateHandler, requestOptions) }

        override fun upsert(params: PipelineUpsertParams, requestOptions: RequestOptions): HttpResponseFor<Pipeline> =
            send(request("PUT").body(json(params._body()))) { read(it, upsertHandler, requestOptions) }

        override fun delete(params: PipelineDeleteParams, requestOptions: RequestOptions): HttpResponse {
            val request = request("DELETE", id(params.pipelineId().orElse(null)))
            params._body().ifPresent { PipelineServiceImplWithRawResponseImplDeleteRequestClosure1x1(request, this)(it) }
            return clientOptions.execute(request.build()).also { PipelineServiceImplWithRawResponseImplDeleteClosure(it, this)() }
        }

        override fun getStatus(params: PipelineGetStatusParams, requestOptions: RequestOptions): HttpResponseFor<ManagedIngestionStatusResponse> =
            send(request("GET", id(params.pipelineId().orElse(null)), "status")) {
                PipelineServiceImplWithRawResponseImplGetStatusClosure(it, this, requestOptions.applyDefaults(clientOptions))
            }

        /** Sends the request; [parse] reads the answer on [HttpResponseFor.parse]. */
        private fun <T> send(request: HttpRequest.Builder, parse: (HttpResponse) -> () -> T): HttpResponseFor<T> {
            val response = clientOptions.execute(request.build())
            return response.parseable(parse(response))
        }

        private fun read(response: HttpResponse, handler: HttpResponse.Handler<Pipeline>, requestOptions: RequestOptions): () -> Pipeline = {
            response.use { handler.handle(it) }.also { if (requestOptions.applyDefaults(clientOptions).responseValidation!!) it.validate() }
        }

        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)

        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "pipelines", *path)

        private fun id(pipelineId: String?) = checkRequired("pipelineId", pipelineId)
    }
}
