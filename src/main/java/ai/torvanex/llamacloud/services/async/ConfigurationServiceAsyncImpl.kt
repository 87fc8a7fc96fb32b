/*
 * Implements the configuration service over HTTP. WithRawResponseImpl builds each request under
 * api/v1/configurations and sends it through clientOptions.read with a per-operation JSON handler
 * and a validate callback, yielding a future of the response wrapper. The outer class lazily holds
 * one WithRawResponseImpl and derives each typed result by chaining thenApply onto the raw future:
 * create calls parse, and list, retrieve and update hand the response to their parser objects.
 * withOptions builds a new instance in both classes, and each list page is given a fresh typed
 * service over the same options.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.parseable
import ai.torvanex.llamacloud.core.read
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreateParams
import ai.torvanex.llamacloud.models.configurations.ConfigurationListPageAsync
import ai.torvanex.llamacloud.models.configurations.ConfigurationListParams
import ai.torvanex.llamacloud.models.configurations.ConfigurationResponse
import ai.torvanex.llamacloud.models.configurations.ConfigurationRetrieveParams
import ai.torvanex.llamacloud.models.configurations.ConfigurationUpdateParams
import ai.torvanex.llamacloud.services.blocking.ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure
import ai.torvanex.llamacloud.services.blocking.ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2
import ai.torvanex.llamacloud.services.blocking.ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3
import ai.torvanex.llamacloud.services.blocking.ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * The internal constructor limits creation to this module. clientOptions supplies the JSON mapper,
 * the stream handler executor and the options every read uses.
 */
class ConfigurationServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : ConfigurationServiceAsync {

    /**
     * Created on first access and then reused. Kotlin's default lazy mode synchronizes that first
     * creation, so concurrent callers share one WithRawResponseImpl and its handlers.
     */
    private val withRawResponse: ConfigurationServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): ConfigurationServiceAsync.WithRawResponse = withRawResponse

    /**
     * Applies modifier to a builder made from clientOptions and wraps the result in a new service;
     * this instance keeps its own clientOptions field and cached raw view.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConfigurationServiceAsync =
        ConfigurationServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Create parses inline with it.parse(). If the raw future completes exceptionally, thenApply
     * skips the function and this future fails with the same cause.
     */
    override fun create(params: ConfigurationCreateParams, requestOptions: RequestOptions): CompletableFuture<ConfigurationResponse> =
        withRawResponse().create(params, requestOptions).thenApply { it.parse() }

    /**
     * List, retrieve and update use the same chain: the raw call, then thenApply with the named
     * parser object.
     */
    override fun list(params: ConfigurationListParams, requestOptions: RequestOptions): CompletableFuture<ConfigurationListPageAsync> =
        withRawResponse().list(params, requestOptions).thenApply(ConfigurationListParser::invoke)

    override fun retrieve(params: ConfigurationRetrieveParams, requestOptions: RequestOptions): CompletableFuture<ConfigurationResponse> =
        withRawResponse().retrieve(params, requestOptions).thenApply(ConfigurationRetrieveParser::invoke)

    override fun update(params: ConfigurationUpdateParams, requestOptions: RequestOptions): CompletableFuture<ConfigurationResponse> =
        withRawResponse().update(params, requestOptions).thenApply(ConfigurationUpdateParser::invoke)

    /**
     * Handles the HTTP side: one handler per operation, built once from the JSON mapper, plus
     * helpers that set each request's method, path and JSON body.
     */
    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        ConfigurationServiceAsync.WithRawResponse {

        // Handlers are built eagerly, in this order, from classes in the blocking services
        // package, each given the same JSON mapper.
        private val createHandler = ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        private val retrieveHandler = ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        private val updateHandler = ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        private val listHandler = ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConfigurationServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Sends a POST to api/v1/configurations with params._body() as the JSON body. read
        // receives createHandler and a lambda that calls validate on its argument.
        override fun create(
            params: ConfigurationCreateParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ConfigurationResponse>> =
            clientOptions.read(request("POST").body(json(params._body())), requestOptions, createHandler) { it.validate() }

        override fun list(
            params: ConfigurationListParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ConfigurationListPageAsync>> {
            // Sends a GET to api/v1/configurations. An absent pageSize or pageToken becomes null
            // through orElse(null) before putQueryParam receives it.
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // The completed response is mapped through parseable with a lambda that builds the
            // page from the parsed body, the original params, the executor and a new
            // ConfigurationServiceAsyncImpl. A new instance is needed because this nested class
            // has no outer instance to pass.
            return clientOptions.read(request, requestOptions, listHandler) { it.validate() }.thenApply { response ->
                response.parseable {
                    ConfigurationListPageAsync.builder()
                        .service(ConfigurationServiceAsyncImpl(clientOptions))
                        .streamHandlerExecutor(clientOptions.streamHandlerExecutor())
                        .params(params)
                        .response(response.parse())
                        .build()
                }
            }
        }

        // Sends a GET to api/v1/configurations/{id}. id() runs checkRequired while the path is
        // built, before read is called. For example, configurationId cfg_1 gives the segments api,
        // v1, configurations, cfg_1.
        override fun retrieve(
            params: ConfigurationRetrieveParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ConfigurationResponse>> =
            clientOptions.read(request("GET", id(params.configurationId().orElse(null))), requestOptions, retrieveHandler) { it.validate() }

        override fun update(
            params: ConfigurationUpdateParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ConfigurationResponse>> {
            // Sends a PUT to the same ID path as retrieve, with params._body() serialized as JSON
            // through the client's mapper.
            val request = request("PUT", id(params.configurationId().orElse(null))).body(json(params._body()))
            return clientOptions.read(request, requestOptions, updateHandler) { it.validate() }
        }

        // Pairs a body object with the client's JSON mapper, so create and update both serialize
        // through that mapper.
        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)

        // Every path starts with api/v1/configurations; extra segments, such as an ID, follow in
        // the order passed.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "configurations", *path)

        // Passes the ID to checkRequired under the name configurationId. retrieve and update both
        // supply orElse(null), so an absent ID arrives here as null.
        private fun id(configurationId: String?) = checkRequired("configurationId", configurationId)
    }
}
