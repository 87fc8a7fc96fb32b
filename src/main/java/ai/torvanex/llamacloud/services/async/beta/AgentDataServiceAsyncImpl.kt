/*
 * Implements the asynchronous agent-data service: create, update, delete, get, search and
 * aggregate over items, plus delete by query. Each outer method delegates to a lazily built raw
 * view and maps that view's HttpResponseFor future through a per-operation closure. The raw view
 * builds each request under api/v1/beta/agent-data, encodes bodies with the client's JSON mapper
 * through json, and gives sendAsync a lambda that builds a per-operation reader from the response,
 * this view and the options. Operations on a single item take their id from params through itemId,
 * and the search and aggregate readers also receive the params.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.sendAsync
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.agentdata.AgentData
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataAggregatePageAsync
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataAggregateParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataCreateParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteByQueryParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteByQueryResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataGetParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataSearchPageAsync
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataSearchParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataUpdateParams
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class AgentDataServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : AgentDataServiceAsync {

    /**
     * Built on the first call to withRawResponse() and reused after that, so every outer method on
     * this instance shares one raw view and its seven handlers.
     */
    private val withRawResponse: AgentDataServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): AgentDataServiceAsync.WithRawResponse = withRawResponse

    /**
     * This builds a new service over options produced by running the modifier on a builder taken
     * from the current options; the new service gets its own lazy raw view.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AgentDataServiceAsync =
        AgentDataServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * If the raw future fails, thenApply never runs the closure and the returned future fails as
     * well; the same holds for every outer method below.
     */
    override fun create(params: AgentDataCreateParams, requestOptions: RequestOptions): CompletableFuture<AgentData> =
        withRawResponse().create(params, requestOptions).thenApply(AgentDataServiceAsyncImplCreateClosure)

    override fun update(params: AgentDataUpdateParams, requestOptions: RequestOptions): CompletableFuture<AgentData> =
        withRawResponse().update(params, requestOptions).thenApply(AgentDataServiceAsyncImplUpdateClosure)

    override fun delete(params: AgentDataDeleteParams, requestOptions: RequestOptions): CompletableFuture<AgentDataDeleteResponse> =
        withRawResponse().delete(params, requestOptions).thenApply(AgentDataServiceAsyncImplDeleteClosure)

    override fun aggregate(params: AgentDataAggregateParams, requestOptions: RequestOptions): CompletableFuture<AgentDataAggregatePageAsync> =
        withRawResponse().aggregate(params, requestOptions).thenApply(AgentDataServiceAsyncImplAggregateClosure)

    override fun deleteByQuery(params: AgentDataDeleteByQueryParams, requestOptions: RequestOptions): CompletableFuture<AgentDataDeleteByQueryResponse> =
        withRawResponse().deleteByQuery(params, requestOptions).thenApply(AgentDataServiceAsyncImplDeleteByQueryClosure)

    override fun get(params: AgentDataGetParams, requestOptions: RequestOptions): CompletableFuture<AgentData> =
        withRawResponse().get(params, requestOptions).thenApply(AgentDataServiceAsyncImplGetClosure)

    override fun search(params: AgentDataSearchParams, requestOptions: RequestOptions): CompletableFuture<AgentDataSearchPageAsync> =
        withRawResponse().search(params, requestOptions).thenApply(AgentDataServiceAsyncImplSearchClosure)

    /**
     * clientOptions and the handlers are internal rather than private, so helper classes in this
     * module that are handed this view can read them.
     */
    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        AgentDataServiceAsync.WithRawResponse {

        // There are seven handlers, one per operation and each a separate class, all built once
        // from the same JSON mapper when the view is constructed.
        internal val createHandler = AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val updateHandler = AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val deleteHandler = AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val aggregateHandler = AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val deleteByQueryHandler = AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())
        internal val getHandler = AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure6(clientOptions.jsonMapper())
        internal val searchHandler = AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure7(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AgentDataServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // create sends its whole body as JSON with POST to the bare prefix, so the new item
        // carries no id in the path.
        override fun create(params: AgentDataCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<AgentData>> =
            clientOptions.sendAsync(request("POST").body(json(params._body())), requestOptions) { r, o ->
                AgentDataServiceAsyncImplWithRawResponseImplCreateClosure2x1(r, this, o)
            }

        // update is the only PUT. For itemId "x" it targets api/v1/beta/agent-data/x and sends the
        // full body from params._body().
        override fun update(params: AgentDataUpdateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<AgentData>> =
            clientOptions.sendAsync(request("PUT", itemId(params.itemId())).body(json(params._body())), requestOptions) { r, o ->
                AgentDataServiceAsyncImplWithRawResponseImplUpdateClosure2x1(r, this, o)
            }

        // delete on a single item uses the DELETE method on the item path, unlike deleteByQuery,
        // which is a POST to the delete segment.
        override fun delete(params: AgentDataDeleteParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<AgentDataDeleteResponse>> {
            val request = request("DELETE", itemId(params.itemId()))
            // The body is optional here: the closure is called only when params._body() is
            // present, and it gets this same builder, so any body is set before the builder goes
            // to sendAsync on the next line.
            params._body().ifPresent { AgentDataServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1(request, this)(it) }
            return clientOptions.sendAsync(request, requestOptions) { r, o -> AgentDataServiceAsyncImplWithRawResponseImplDeleteClosure2x1(r, this, o) }
        }

        // aggregate is a POST to api/v1/beta/agent-data/aggregate, and its reader is also given
        // params.
        override fun aggregate(params: AgentDataAggregateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<AgentDataAggregatePageAsync>> =
            clientOptions.sendAsync(request("POST", "aggregate").body(json(params._body())), requestOptions) { r, o ->
                AgentDataServiceAsyncImplWithRawResponseImplAggregateClosure2x1(r, this, o, params)
            }

        // The bulk delete is a POST to the delete segment, so it takes a JSON body with the query,
        // whereas delete above uses the DELETE method on an item path.
        override fun deleteByQuery(params: AgentDataDeleteByQueryParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<AgentDataDeleteByQueryResponse>> =
            clientOptions.sendAsync(request("POST", "delete").body(json(params._body())), requestOptions) { r, o ->
                AgentDataServiceAsyncImplWithRawResponseImplDeleteByQueryClosure2x1(r, this, o)
            }

        // get sends no body; for itemId "x" the request is GET on api/v1/beta/agent-data/x.
        override fun get(params: AgentDataGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<AgentData>> =
            clientOptions.sendAsync(request("GET", itemId(params.itemId())), requestOptions) { r, o ->
                AgentDataServiceAsyncImplWithRawResponseImplGetClosure2x1(r, this, o)
            }

        // search posts its body to the search segment and, like aggregate, passes params on to its
        // reader.
        override fun search(params: AgentDataSearchParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<AgentDataSearchPageAsync>> =
            clientOptions.sendAsync(request("POST", "search").body(json(params._body())), requestOptions) { r, o ->
                AgentDataServiceAsyncImplWithRawResponseImplSearchClosure2x1(r, this, o, params)
            }

        // This wraps any body object with the client's JSON mapper, and every operation that sends
        // a body goes through it.
        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)

        // Every path starts with api, v1, beta, agent-data, and the vararg appends either an item
        // id or one fixed action segment.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "beta", "agent-data", *path)

        // The Optional is turned into a nullable with orElse(null), so an absent id reaches
        // checkRequired as null under the name itemId.
        private fun itemId(itemId: Optional<String>) = checkRequired("itemId", itemId.orElse(null))
    }
}
