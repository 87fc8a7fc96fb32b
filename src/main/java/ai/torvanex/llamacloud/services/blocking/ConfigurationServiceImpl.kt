/*
 * Carries out ConfigurationService over HTTP under the path api/v1/configurations.
 * ConfigurationServiceImpl turns each call into the matching call on its lazily built
 * WithRawResponseImpl, followed by parse(). WithRawResponseImpl builds each request with its
 * private request, json and id helpers. It then runs the request either through executeParsed with
 * a handler and a validate() callback, or through send with a closure given the response, this raw
 * service and the options. Both classes depend only on the ClientOptions they hold, and
 * withOptions in each returns a new instance instead of changing the current one.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.executeParsed
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.parseable
import ai.torvanex.llamacloud.core.send
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreateParams
import ai.torvanex.llamacloud.models.configurations.ConfigurationListPage
import ai.torvanex.llamacloud.models.configurations.ConfigurationListParams
import ai.torvanex.llamacloud.models.configurations.ConfigurationResponse
import ai.torvanex.llamacloud.models.configurations.ConfigurationRetrieveParams
import ai.torvanex.llamacloud.models.configurations.ConfigurationUpdateParams
import java.util.function.Consumer

class ConfigurationServiceImpl internal constructor(private val clientOptions: ClientOptions) : ConfigurationService {

    /**
     * Built on first use and then reused, so every plain call shares one raw service and its
     * handlers.
     */
    private val withRawResponse: ConfigurationService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): ConfigurationService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConfigurationService =
        ConfigurationServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: ConfigurationCreateParams, requestOptions: RequestOptions): ConfigurationResponse =
        withRawResponse().create(params, requestOptions).parse()

    override fun list(params: ConfigurationListParams, requestOptions: RequestOptions): ConfigurationListPage =
        withRawResponse().list(params, requestOptions).parse()

    override fun retrieve(params: ConfigurationRetrieveParams, requestOptions: RequestOptions): ConfigurationResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    override fun update(params: ConfigurationUpdateParams, requestOptions: RequestOptions): ConfigurationResponse =
        withRawResponse().update(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        ConfigurationService.WithRawResponse {

        // Handlers are built once per WithRawResponseImpl from the client's JSON mapper.
        // withOptions builds a new raw service, and with it new handlers from the modified
        // options.
        private val createHandler = ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val retrieveHandler = ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val updateHandler = ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        private val listHandler = ConfigurationServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConfigurationService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: ConfigurationCreateParams, requestOptions: RequestOptions): HttpResponseFor<ConfigurationResponse> =
            clientOptions.executeParsed(request("POST").body(json(params._body())), requestOptions, createHandler) { it.validate() }

        // Runs the request through executeParsed with listHandler, then wraps the response with
        // parseable. parse() on the result gives a ConfigurationListPage that holds a new
        // ConfigurationServiceImpl on this raw service's clientOptions, the original params and
        // the parsed response.
        override fun list(params: ConfigurationListParams, requestOptions: RequestOptions): HttpResponseFor<ConfigurationListPage> {
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            val response = clientOptions.executeParsed(request, requestOptions, listHandler) { it.validate() }
            // Inside the block, response is the result of executeParsed, so response.parse() gives
            // the handler's parsed value that the page is built from.
            return response.parseable {
                ConfigurationListPage.builder().service(ConfigurationServiceImpl(clientOptions)).params(params).response(response.parse()).build()
            }
        }

        override fun retrieve(params: ConfigurationRetrieveParams, requestOptions: RequestOptions): HttpResponseFor<ConfigurationResponse> =
            clientOptions.send(request("GET", id(params.configurationId().orElse(null))), requestOptions) { response, options ->
                ConfigurationServiceImplWithRawResponseImplRetrieveClosure(response, this, options)
            }

        override fun update(params: ConfigurationUpdateParams, requestOptions: RequestOptions): HttpResponseFor<ConfigurationResponse> {
            // Sends a PUT to api/v1/configurations/{id} with params._body() as JSON. retrieve uses
            // the same path with GET and no body.
            val request = request("PUT", id(params.configurationId().orElse(null))).body(json(params._body()))
            return clientOptions.send(request, requestOptions) { response, options -> ConfigurationServiceImplWithRawResponseImplUpdateClosure(response, this, options) }
        }

        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)

        // For example, request("PUT", "cfg1") gives the method PUT and the path segments api, v1,
        // configurations and cfg1.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "configurations", *path)

        // retrieve and update both pass the id, or null when params carry none, to checkRequired
        // under the name configurationId.
        private fun id(configurationId: String?) = checkRequired("configurationId", configurationId)
    }
}
