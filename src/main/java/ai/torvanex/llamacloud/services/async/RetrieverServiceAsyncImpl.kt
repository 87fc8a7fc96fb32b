/*
 * Sends the retriever calls under api/v1/retrievers. The outer class forwards each call to its
 * lazily created raw layer and maps the finished response with thenApply, or with thenAccept for
 * delete. The raw layer builds each request and passes it, with the request options, to
 * clientOptions.sendAsync. It then gives the response, itself and the effective options to a
 * per-method closure. Delete instead runs executeAsync and returns the response itself, and search
 * picks its path by whether a retriever id is given.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.sendAsync
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.emptyHandler
import ai.torvanex.llamacloud.core.http.jsonHandler
import ai.torvanex.llamacloud.models.retrievers.CompositeRetrievalResult
import ai.torvanex.llamacloud.models.retrievers.Retriever
import ai.torvanex.llamacloud.models.retrievers.RetrieverCreateParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverDeleteParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverGetParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverListParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverSearchParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverUpdateParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverUpsertParams
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class RetrieverServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : RetrieverServiceAsync {

    /**
     * Built once on first use (synchronized lazy) from this instance's options, and shared by
     * every typed call.
     */
    private val withRawResponse: RetrieverServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): RetrieverServiceAsync.WithRawResponse = withRawResponse

    /**
     * Returns a new service over the options the modifier builds from a builder of the current
     * ones. This instance keeps its own options and raw layer.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrieverServiceAsync =
        RetrieverServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * A failure of the raw call or of the mapping surfaces as exceptional completion of the
     * returned future.
     */
    override fun create(params: RetrieverCreateParams, requestOptions: RequestOptions): CompletableFuture<Retriever> =
        withRawResponse().create(params, requestOptions).thenApply(RetrieverServiceAsyncImplCreateClosure)

    override fun list(params: RetrieverListParams, requestOptions: RequestOptions): CompletableFuture<List<Retriever>> =
        withRawResponse().list(params, requestOptions).thenApply(RetrieverServiceAsyncImplListClosure)

    override fun get(params: RetrieverGetParams, requestOptions: RequestOptions): CompletableFuture<Retriever> =
        withRawResponse().get(params, requestOptions).thenApply(RetrieverServiceAsyncImplGetClosure)

    override fun update(params: RetrieverUpdateParams, requestOptions: RequestOptions): CompletableFuture<Retriever> =
        withRawResponse().update(params, requestOptions).thenApply(RetrieverServiceAsyncImplUpdateClosure)

    override fun upsert(params: RetrieverUpsertParams, requestOptions: RequestOptions): CompletableFuture<Retriever> =
        withRawResponse().upsert(params, requestOptions).thenApply(RetrieverServiceAsyncImplUpsertClosure)

    /**
     * thenAccept discards the response, so the caller sees only completion or failure.
     */
    override fun delete(params: RetrieverDeleteParams, requestOptions: RequestOptions): CompletableFuture<Void?> =
        withRawResponse().delete(params, requestOptions).thenAccept(RetrieverServiceAsyncImplDeleteClosure)

    override fun search(params: RetrieverSearchParams, requestOptions: RequestOptions): CompletableFuture<CompositeRetrievalResult> =
        withRawResponse().search(params, requestOptions).thenApply(RetrieverServiceAsyncImplSearchClosure)

    /**
     * The raw layer: every method except delete returns HttpResponseFor, whose value comes from
     * the closure given the response.
     */
    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : RetrieverServiceAsync.WithRawResponse {

        // Built eagerly from the JSON mapper of these options. They are internal so the closures
        // that receive this instance are able to reach them.
        internal val createHandler = RetrieverServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val getHandler = RetrieverServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val listHandler = RetrieverServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val updateHandler = RetrieverServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val searchHandler = RetrieverServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())
        // Unlike the others, this handler is made through jsonHandler with a separate closure, but
        // from the same mapper.
        internal val upsertHandler = jsonHandler(clientOptions.jsonMapper(), RetrieverServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure6x1())
        // Delete needs no body parsing, so it holds the empty handler.
        internal val deleteHandler = emptyHandler

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrieverServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // POST api/v1/retrievers with params._body() as JSON. The lambda passes this instance to
        // the closure along with the response and the options.
        override fun create(params: RetrieverCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<Retriever>> =
            clientOptions.sendAsync(request("POST").body(json(params._body())), requestOptions) { r, o -> RetrieverServiceAsyncImplWithRawResponseImplCreateClosure2x1(r, this, o) }

        // The optional name goes on the query as name, or is passed as null when absent.
        override fun list(params: RetrieverListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<List<Retriever>>> =
            clientOptions.sendAsync(request("GET").putQueryParam("name", params.name().orElse(null)), requestOptions) { r, o -> RetrieverServiceAsyncImplWithRawResponseImplListClosure2x1(r, this, o) }

        // For retrieverId "r1" this sends GET api/v1/retrievers/r1. The id check runs on the
        // caller's thread before the request is sent.
        override fun get(params: RetrieverGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<Retriever>> =
            clientOptions.sendAsync(request("GET", id(params.retrieverId().orElse(null))), requestOptions) { r, o -> RetrieverServiceAsyncImplWithRawResponseImplGetClosure2x1(r, this, o) }

        override fun update(params: RetrieverUpdateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<Retriever>> {
            // The id is checked first and the body attached after it; for "r1" this is PUT
            // api/v1/retrievers/r1.
            val request = request("PUT", id(params.retrieverId().orElse(null))).body(json(params._body()))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> RetrieverServiceAsyncImplWithRawResponseImplUpdateClosure2x1(r, this, o) }
        }

        // Upsert carries no id, only the body: PUT api/v1/retrievers.
        override fun upsert(params: RetrieverUpsertParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<Retriever>> =
            clientOptions.sendAsync(request("PUT").body(json(params._body())), requestOptions) { r, o -> RetrieverServiceAsyncImplWithRawResponseImplUpsertClosure2x1(r, this, o) }

        override fun delete(params: RetrieverDeleteParams, requestOptions: RequestOptions): CompletableFuture<HttpResponse> {
            val request = request("DELETE", id(params.retrieverId().orElse(null)))
            // When a body is present, it is handed with the builder to the closure; an empty
            // optional leaves the DELETE without a body.
            params._body().ifPresent { RetrieverServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1(request, this)(it) }
            // This goes past sendAsync and requestOptions. The closure runs on the response for
            // its effect, and also hands back that same response.
            return clientOptions.executeAsync(request.build())
                .thenApply { it.also { RetrieverServiceAsyncImplWithRawResponseImplDeleteClosure2x1(it, this)() } }
        }

        override fun search(params: RetrieverSearchParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<CompositeRetrievalResult>> {
            // With retrieverId "r1" the path is api/v1/retrievers/r1/search; without an id it is
            // api/v1/retrievers/search.
            val path = params.retrieverId().map { arrayOf(it, "search") }.orElse(arrayOf("search"))
            return clientOptions.sendAsync(request("POST", *path).body(json(params._body())), requestOptions) { r, o -> RetrieverServiceAsyncImplWithRawResponseImplSearchClosure2x1(r, this, o) }
        }

        // Request bodies use the same mapper as the handlers above.
        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)

        // All paths begin with api/v1/retrievers, and the extra segments are appended in order.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "retrievers", *path)

        // Converts the nullable id from orElse(null) into the non-null String that the path needs.
        private fun id(retrieverId: String?) = checkRequired("retrieverId", retrieverId)
    }
}
