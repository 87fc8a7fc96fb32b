/*
 * Serves the beta agent-data endpoints in blocking form. Each public call on AgentDataServiceImpl
 * goes to its raw-response view, which does the HTTP work, and then parses the result. The raw
 * view places every request under api/v1/beta/agent-data and turns params bodies into JSON with
 * the client's mapper. It then hands the request to clientOptions along with either a response
 * handler or a factory for a typed response wrapper. Handlers are made once per raw view from that
 * view's own options, so a view rebuilt by withOptions gets new handlers too.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.executeParsed
import ai.torvanex.llamacloud.core.send
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.jsonHandler
import ai.torvanex.llamacloud.models.beta.agentdata.AgentData
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataAggregatePage
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataAggregateParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataCreateParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteByQueryParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteByQueryResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteResponse
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataGetParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataSearchPage
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataSearchParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataUpdateParams
import ai.torvanex.llamacloud.services.async.beta.AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2
import ai.torvanex.llamacloud.services.async.beta.AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5
import ai.torvanex.llamacloud.services.async.beta.AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure7
import java.util.Optional
import java.util.function.Consumer

/**
 * Holds one ClientOptions for its whole life, and every call uses it. Changing options means
 * getting a new instance from withOptions.
 */
class AgentDataServiceImpl internal constructor(private val clientOptions: ClientOptions) : AgentDataService {

    /**
     * Created on the first call and then reused by every call on this instance; the options here
     * never change, so one raw view is enough.
     */
    private val withRawResponse: AgentDataService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): AgentDataService.WithRawResponse = withRawResponse

    /**
     * The modifier edits a builder taken from the current options, and the new service and its raw
     * view use the result. This instance keeps its own clientOptions field as it was.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AgentDataService =
        AgentDataServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * The typed calls below all follow one pattern: the raw call builds and sends the request, and
     * parse() turns the HttpResponseFor into the model. Any change to how a request is built
     * therefore affects both views alike.
     */
    override fun create(params: AgentDataCreateParams, requestOptions: RequestOptions): AgentData =
        withRawResponse().create(params, requestOptions).parse()

    override fun update(params: AgentDataUpdateParams, requestOptions: RequestOptions): AgentData =
        withRawResponse().update(params, requestOptions).parse()

    override fun delete(params: AgentDataDeleteParams, requestOptions: RequestOptions): AgentDataDeleteResponse =
        withRawResponse().delete(params, requestOptions).parse()

    override fun aggregate(params: AgentDataAggregateParams, requestOptions: RequestOptions): AgentDataAggregatePage =
        withRawResponse().aggregate(params, requestOptions).parse()

    override fun deleteByQuery(params: AgentDataDeleteByQueryParams, requestOptions: RequestOptions): AgentDataDeleteByQueryResponse =
        withRawResponse().deleteByQuery(params, requestOptions).parse()

    override fun get(params: AgentDataGetParams, requestOptions: RequestOptions): AgentData =
        withRawResponse().get(params, requestOptions).parse()

    override fun search(params: AgentDataSearchParams, requestOptions: RequestOptions): AgentDataSearchPage =
        withRawResponse().search(params, requestOptions).parse()

    /**
     * Raw-response counterpart of the service. Each method returns an HttpResponseFor, so the
     * caller can look at the HTTP response before parsing it, or not parse it at all.
     */
    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        AgentDataService.WithRawResponse {

        // Each handler is built once per view from this view's JSON mapper. The internal ones can
        // be seen across the module, while the response wrappers below receive this whole view
        // rather than single handlers.
        internal val createHandler = AgentDataResponseHandler(clientOptions.jsonMapper())
        internal val getHandler = AgentDataResponseHandler2(clientOptions.jsonMapper())
        private val updateHandler = AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val deleteHandler = AgentDataDeleteResponseHandler(clientOptions.jsonMapper())
        // Only aggregate uses the generic jsonHandler, paired with a type reference for its page
        // response type.
        internal val aggregateHandler = jsonHandler(clientOptions.jsonMapper(), AggregatePageResponseTypeReference())
        internal val deleteByQueryHandler = AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())
        internal val searchHandler = AgentDataServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure7(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): AgentDataService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // POST to the collection path itself, because request gets no extra segment here. The
        // factory receives the raw response, this view and the options, and builds the typed
        // response from them.
        override fun create(params: AgentDataCreateParams, requestOptions: RequestOptions): HttpResponseFor<AgentData> =
            clientOptions.send(request("POST").body(json(params._body())), requestOptions) { r, o -> CreateAgentDataSupplier(r, this, o) }

        // PUT to agent-data/{itemId}. Unlike create, the response is parsed here by executeParsed
        // with updateHandler, and the validate lambda is passed along with it.
        override fun update(params: AgentDataUpdateParams, requestOptions: RequestOptions): HttpResponseFor<AgentData> =
            clientOptions.executeParsed(request("PUT", itemId(params.itemId())).body(json(params._body())), requestOptions, updateHandler) { it.validate() }

        // The body is optional: the DELETE goes out without one when params has none, and the
        // setter attaches the body only when it is present.
        override fun delete(params: AgentDataDeleteParams, requestOptions: RequestOptions): HttpResponseFor<AgentDataDeleteResponse> {
            val request = request("DELETE", itemId(params.itemId()))
            params._body().ifPresent { DeleteRequestBodySetter(request, this)(it) }
            return clientOptions.send(request, requestOptions) { r, o -> DeleteAgentDataSupplier(r, this, o) }
        }

        // POST to agent-data/aggregate. The page wrapper also receives params, which the
        // single-item calls do not pass.
        override fun aggregate(params: AgentDataAggregateParams, requestOptions: RequestOptions): HttpResponseFor<AgentDataAggregatePage> =
            clientOptions.send(request("POST", "aggregate").body(json(params._body())), requestOptions) { r, o -> AggregatePageSupplier(r, this, o, params) }

        // Delete by query is a POST to agent-data/delete with a JSON body. It is separate from
        // delete, which uses the DELETE method on a single item.
        override fun deleteByQuery(params: AgentDataDeleteByQueryParams, requestOptions: RequestOptions): HttpResponseFor<AgentDataDeleteByQueryResponse> =
            clientOptions.send(request("POST", "delete").body(json(params._body())), requestOptions) { r, o -> DeleteByQueryAgentDataSupplier(r, this, o) }

        // GET with no body, where the id becomes the last path segment; for example, id abc gives
        // api/v1/beta/agent-data/abc.
        override fun get(params: AgentDataGetParams, requestOptions: RequestOptions): HttpResponseFor<AgentData> =
            clientOptions.send(request("GET", itemId(params.itemId())), requestOptions) { r, o -> GetAgentDataSupplier(r, this, o) }

        override fun search(params: AgentDataSearchParams, requestOptions: RequestOptions): HttpResponseFor<AgentDataSearchPage> =
            clientOptions.send(request("POST", "search").body(json(params._body())), requestOptions) { r, o -> SearchPageSupplier(r, this, o, params) }

        // Wraps any body object together with this view's mapper; the actual serialisation is left
        // to HttpRequestBodiesJsonClosure.
        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)

        // Returns a builder that is not yet built, so callers can still add a body. Any extra
        // segments follow the fixed prefix in the order given.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "beta", "agent-data", *path)

        // An empty Optional becomes null before it reaches checkRequired, so a missing id is
        // judged there before any path is built.
        private fun itemId(itemId: Optional<String>) = checkRequired("itemId", itemId.orElse(null))
    }
}
