/*
 * Gives blocking calls on retrievers under api/v1/retrievers: create, list, get, update, upsert,
 * delete and search. The outer class passes each call to a lazily built WithRawResponseImpl and
 * parses the HttpResponseFor that comes back, so typed results and raw responses use one request
 * path. The inner class builds each request from the params and attaches JSON bodies through
 * HttpRequestBodiesJsonClosure. It then sends the request with executeParsed and a stored handler,
 * or with send and a response closure. Both classes keep the ClientOptions they were built with,
 * and withOptions makes a new instance rather than changing this one.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.executeParsed
import ai.torvanex.llamacloud.core.send
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.emptyHandler
import ai.torvanex.llamacloud.models.retrievers.CompositeRetrievalResult
import ai.torvanex.llamacloud.models.retrievers.Retriever
import ai.torvanex.llamacloud.models.retrievers.RetrieverCreateParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverDeleteParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverGetParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverListParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverSearchParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverUpdateParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverUpsertParams
import java.util.function.Consumer

class RetrieverServiceImpl internal constructor(private val clientOptions: ClientOptions) : RetrieverService {

    /**
     * Kotlin's lazy builds the raw view on first access, with locking, and later calls reuse it,
     * so every method of one service shares its handlers.
     */
    private val withRawResponse: RetrieverService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): RetrieverService.WithRawResponse = withRawResponse

    /**
     * Copies the options into a builder, lets the modifier change the copy and wraps the result in
     * a new service; this service keeps its own options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrieverService =
        RetrieverServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: RetrieverCreateParams, requestOptions: RequestOptions): Retriever =
        withRawResponse().create(params, requestOptions).parse()

    override fun list(params: RetrieverListParams, requestOptions: RequestOptions): List<Retriever> =
        withRawResponse().list(params, requestOptions).parse()

    override fun get(params: RetrieverGetParams, requestOptions: RequestOptions): Retriever =
        withRawResponse().get(params, requestOptions).parse()

    override fun update(params: RetrieverUpdateParams, requestOptions: RequestOptions): Retriever =
        withRawResponse().update(params, requestOptions).parse()

    override fun upsert(params: RetrieverUpsertParams, requestOptions: RequestOptions): Retriever =
        withRawResponse().upsert(params, requestOptions).parse()

    /**
     * Unlike the other methods it parses nothing and returns Unit, so the raw response is dropped.
     */
    override fun delete(params: RetrieverDeleteParams, requestOptions: RequestOptions) {
        withRawResponse().delete(params, requestOptions)
    }

    override fun search(params: RetrieverSearchParams, requestOptions: RequestOptions): CompositeRetrievalResult =
        withRawResponse().search(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : RetrieverService.WithRawResponse {

        // Each handler is built once per raw view from the options' JSON mapper; create and upsert
        // pass theirs to executeParsed, while get, list, update and search go through send.
        private val createHandler = JsonHandler1(clientOptions.jsonMapper())
        // No method in this class reads it; because it is internal, module code can reach it,
        // including the response closures, which are each given this instance.
        internal val getHandler = JsonHandler2(clientOptions.jsonMapper())
        internal val listHandler = JsonHandler3(clientOptions.jsonMapper())
        internal val updateHandler = JsonHandler4(clientOptions.jsonMapper())
        internal val searchHandler = JsonHandler5(clientOptions.jsonMapper())
        private val upsertHandler = JsonHandler6(clientOptions.jsonMapper())
        internal val deleteHandler = emptyHandler

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrieverService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: RetrieverCreateParams, requestOptions: RequestOptions): HttpResponseFor<Retriever> =
            clientOptions.executeParsed(request("POST").body(json(params._body())), requestOptions, createHandler) { it.validate() }

        // An absent name filter is passed to putQueryParam as null instead of being skipped here.
        override fun list(params: RetrieverListParams, requestOptions: RequestOptions): HttpResponseFor<List<Retriever>> =
            clientOptions.send(request("GET").putQueryParam("name", params.name().orElse(null)), requestOptions) { r, o -> ListResponseLambda(r, this, o) }

        // For retrieverId "abc" the path becomes api/v1/retrievers/abc.
        override fun get(params: RetrieverGetParams, requestOptions: RequestOptions): HttpResponseFor<Retriever> =
            clientOptions.send(request("GET", id(params.retrieverId().orElse(null))), requestOptions) { r, o -> GetResponseLambda(r, this, o) }

        override fun update(params: RetrieverUpdateParams, requestOptions: RequestOptions): HttpResponseFor<Retriever> {
            val request = request("PUT", id(params.retrieverId().orElse(null))).body(json(params._body()))
            return clientOptions.send(request, requestOptions) { r, o -> UpdateResponseLambda(r, this, o) }
        }

        // Upsert sends PUT to the collection path with no id segment, while update puts the id in
        // the path.
        override fun upsert(params: RetrieverUpsertParams, requestOptions: RequestOptions): HttpResponseFor<Retriever> =
            clientOptions.executeParsed(request("PUT").body(json(params._body())), requestOptions, upsertHandler) { it.validate() }

        override fun delete(params: RetrieverDeleteParams, requestOptions: RequestOptions): HttpResponse {
            val request = request("DELETE", id(params.retrieverId().orElse(null)))
            // When params carry a body, DeleteRequestBodyLambda gets it together with the builder;
            // with no body, nothing is attached here.
            params._body().ifPresent(DeleteRequestBodyLambda(request, this))
            // The builder is built and run through execute, then DeleteResponseLambda is invoked
            // with the response before that response is returned.
            return clientOptions.execute(request.build()).also { DeleteResponseLambda(it, this)() }
        }

        override fun search(params: RetrieverSearchParams, requestOptions: RequestOptions): HttpResponseFor<CompositeRetrievalResult> {
            // With retrieverId "r1" the path is api/v1/retrievers/r1/search; with none it falls
            // back to api/v1/retrievers/search.
            val path = params.retrieverId().map { arrayOf(it, "search") }.orElse(arrayOf("search"))
            return clientOptions.send(request("POST", *path).body(json(params._body())), requestOptions) { r, o -> SearchResponseLambda(r, this, o) }
        }

        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)

        // Every path starts with api, v1 and retrievers, and the vararg segments follow in order.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "retrievers", *path)

        // Callers unwrap an absent Optional to null, so a missing id reaches checkRequired under
        // the name retrieverId before it becomes a path segment.
        private fun id(retrieverId: String?) = checkRequired("retrieverId", retrieverId)
    }
}
