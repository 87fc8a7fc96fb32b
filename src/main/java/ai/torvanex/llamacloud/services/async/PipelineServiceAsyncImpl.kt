/*
 * Exposes the pipeline endpoints as futures in two layers. The outer class passes each call to its
 * raw counterpart on WithRawResponseImpl and maps the finished response with thenApply.
 * WithRawResponseImpl builds each HTTP request under api/v1/pipelines and hands it to
 * clientOptions.sendAsync. Both layers hold one ClientOptions, which each lazily made sub-service
 * (documents, files, images, data sources) reuses. withOptions leaves a built instance as it is
 * and builds a new one from a modified options builder.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.pipelines.*
import ai.torvanex.llamacloud.services.async.pipelines.*
import ai.torvanex.llamacloud.services.async.pipelines.FileServiceAsync
import ai.torvanex.llamacloud.services.async.pipelines.FileServiceAsyncImpl
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class PipelineServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : PipelineServiceAsync {

    /**
     * Created once on first access. Kotlin's default lazy is synchronized, so concurrent first
     * calls still share a single raw layer built from this instance's options.
     */
    private val withRawResponse: PipelineServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): PipelineServiceAsync.WithRawResponse = withRawResponse

    /**
     * Same lazy pattern: each sub-service is built at most once per instance and gets the same
     * clientOptions. Options changed through withOptions reach sub-services only through the new
     * instance that withOptions returns.
     */
    private val documents: DocumentServiceAsync by lazy { DocumentServiceAsyncImpl(clientOptions) }

    override fun documents() = documents

    private val files: FileServiceAsync by lazy { FileServiceAsyncImpl(clientOptions) }

    override fun files() = files

    private val images: ImageServiceAsync by lazy { ImageServiceAsyncImpl(clientOptions) }

    override fun images() = images

    private val dataSources: DataSourceServiceAsync by lazy { DataSourceServiceAsyncImpl(clientOptions) }

    override fun dataSources() = dataSources

    /**
     * The modifier edits a builder taken from the current options, and the result backs a fresh
     * PipelineServiceAsyncImpl. This instance keeps its own clientOptions reference and cached
     * sub-services.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): PipelineServiceAsync =
        PipelineServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Each typed method maps the raw future with thenApply. A failure in the request or in the
     * mapping therefore completes the returned future exceptionally instead of throwing here.
     */
    override fun create(params: PipelineCreateParams, requestOptions: RequestOptions): CompletableFuture<Pipeline> =
        withRawResponse().create(params, requestOptions).thenApply(PipelineServiceAsyncImplCreateClosure)

    override fun list(params: PipelineListParams, requestOptions: RequestOptions): CompletableFuture<List<Pipeline>> =
        withRawResponse().list(params, requestOptions).thenApply(PipelineServiceAsyncImplListClosure)

    override fun get(params: PipelineGetParams, requestOptions: RequestOptions): CompletableFuture<Pipeline> =
        withRawResponse().get(params, requestOptions).thenApply(PipelineServiceAsyncImplGetClosure)

    override fun retrieve(params: PipelineRetrieveParams, requestOptions: RequestOptions): CompletableFuture<PipelineRetrieveResponse> =
        withRawResponse().retrieve(params, requestOptions).thenApply(PipelineServiceAsyncImplRetrieveClosure)

    override fun update(params: PipelineUpdateParams, requestOptions: RequestOptions): CompletableFuture<Pipeline> =
        withRawResponse().update(params, requestOptions).thenApply(PipelineServiceAsyncImplUpdateClosure)

    override fun upsert(params: PipelineUpsertParams, requestOptions: RequestOptions): CompletableFuture<Pipeline> =
        withRawResponse().upsert(params, requestOptions).thenApply(PipelineServiceAsyncImplUpsertClosure)

    /**
     * thenAccept drops the response value, so the future completes with null once the raw DELETE
     * has finished.
     */
    override fun delete(params: PipelineDeleteParams, requestOptions: RequestOptions): CompletableFuture<Void?> =
        withRawResponse().delete(params, requestOptions).thenAccept(PipelineServiceAsyncImplDeleteClosure)

    override fun getStatus(params: PipelineGetStatusParams, requestOptions: RequestOptions): CompletableFuture<ManagedIngestionStatusResponse> =
        withRawResponse().getStatus(params, requestOptions).thenApply(PipelineServiceAsyncImplGetStatusClosure)

    /**
     * Builds and sends requests, keeping the HTTP response next to the value to be parsed. Every
     * typed method goes through send except delete, which calls executeAsync itself.
     */
    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : PipelineServiceAsync.WithRawResponse {

        // Handlers are built eagerly at construction from this instance's JSON mapper. They are
        // internal rather than private, so the closures that receive this instance below are able
        // to read them.
        internal val createHandler = PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val retrieveHandler = PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val getHandler = PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val listHandler = PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val updateHandler = PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())
        internal val getStatusHandler = PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure6(clientOptions.jsonMapper())
        internal val upsertHandler = PipelineServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure7(clientOptions.jsonMapper())
        // Delete holds the empty handler rather than a JSON one, matching its raw HttpResponse
        // result.
        internal val deleteHandler = emptyHandler

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): PipelineServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        private val documents: DocumentServiceAsync.WithRawResponse by lazy { DocumentServiceAsyncImpl.WithRawResponseImpl(clientOptions) }

        override fun documents() = documents

        private val files: FileServiceAsync.WithRawResponse by lazy { FileServiceAsyncImpl.WithRawResponseImpl(clientOptions) }

        override fun files() = files

        private val images: ImageServiceAsync.WithRawResponse by lazy { ImageServiceAsyncImpl.WithRawResponseImpl(clientOptions) }

        override fun images() = images

        private val dataSources: DataSourceServiceAsync.WithRawResponse by lazy { DataSourceServiceAsyncImpl.WithRawResponseImpl(clientOptions) }

        override fun dataSources() = dataSources

        // Sends POST api/v1/pipelines with params._body() serialized as the JSON body.
        override fun create(params: PipelineCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<Pipeline>> =
            send(request("POST").body(json(params._body())), requestOptions, ::PipelineServiceAsyncImplWithRawResponseImplCreateClosure2x1)

        override fun list(params: PipelineListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<List<Pipeline>>> {
            // Both filters are optional; an absent one is passed on to putQueryParam as null.
            val request = request("GET")
                .putQueryParam("project_id", params.projectId().orElse(null))
                .putQueryParam("pipeline_name", params.pipelineName().orElse(null))
            return send(request, requestOptions, ::PipelineServiceAsyncImplWithRawResponseImplListClosure2x1)
        }

        // With pipelineId "p1" this sends GET api/v1/pipelines/p1. The id is checked while the
        // request is built, before any I/O, so a failure there reaches the caller directly rather
        // than through the future.
        override fun get(params: PipelineGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<Pipeline>> =
            send(request("GET", id(params.pipelineId().orElse(null))), requestOptions, ::PipelineServiceAsyncImplWithRawResponseImplGetClosure2x1)

        // For "p1" the path becomes api/v1/pipelines/p1/retrieve, a POST carrying the params body
        // as JSON.
        override fun retrieve(params: PipelineRetrieveParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<PipelineRetrieveResponse>> =
            send(request("POST", id(params.pipelineId().orElse(null)), "retrieve").body(json(params._body())), requestOptions, ::PipelineServiceAsyncImplWithRawResponseImplRetrieveClosure2x1)

        // For "p1" this is PUT api/v1/pipelines/p1, with the id checked before the body is
        // attached.
        override fun update(params: PipelineUpdateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<Pipeline>> =
            send(request("PUT", id(params.pipelineId().orElse(null))).body(json(params._body())), requestOptions, ::PipelineServiceAsyncImplWithRawResponseImplUpdateClosure2x1)

        // Unlike update, no id goes in the path: this is PUT api/v1/pipelines with only the JSON
        // body.
        override fun upsert(params: PipelineUpsertParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<Pipeline>> =
            send(request("PUT").body(json(params._body())), requestOptions, ::PipelineServiceAsyncImplWithRawResponseImplUpsertClosure2x1)

        override fun delete(params: PipelineDeleteParams, requestOptions: RequestOptions): CompletableFuture<HttpResponse> {
            val request = request("DELETE", id(params.pipelineId().orElse(null)))
            // The optional body is handed, together with the builder, to the closure only when it
            // is present; otherwise the DELETE goes out without one.
            params._body().ifPresent { PipelineServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1(request, this)(it) }
            // This goes past send and requestOptions. The closure runs on the response for its
            // effect, and also returns that same response, so an exception from the closure fails
            // the future.
            return clientOptions.executeAsync(request.build()).thenApply { it.also { PipelineServiceAsyncImplWithRawResponseImplDeleteClosure2x1(it, this)() } }
        }

        // For "p1" this sends GET api/v1/pipelines/p1/status.
        override fun getStatus(params: PipelineGetStatusParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ManagedIngestionStatusResponse>> =
            send(request("GET", id(params.pipelineId().orElse(null)), "status"), requestOptions, ::PipelineServiceAsyncImplWithRawResponseImplGetStatusClosure2x1)

        /** Sends the request; [parse] reads the answer on [HttpResponseFor.parse]. */
        private fun <T> send(
            request: HttpRequest.Builder,
            requestOptions: RequestOptions,
            parse: (HttpResponse, WithRawResponseImpl, RequestOptions) -> () -> T,
        ): CompletableFuture<HttpResponseFor<T>> = clientOptions.sendAsync(request, requestOptions) { response, options -> parse(response, this, options) }

        // Wraps the body with the JSON mapper of these options, the same mapper the handlers above
        // were built with.
        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)

        // Every path starts with api/v1/pipelines, and extra segments are appended in order, so
        // request("GET", "p1", "status") yields api/v1/pipelines/p1/status.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "pipelines", *path)

        // Turns the nullable id from orElse(null) into the non-null String that the path segments
        // of request need.
        private fun id(pipelineId: String?) = checkRequired("pipelineId", pipelineId)
    }
}
