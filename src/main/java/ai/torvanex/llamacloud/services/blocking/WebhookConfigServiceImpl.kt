/*
 * Carries out webhook-configuration calls under api/v1/webhook-configs: create, list, retrieve and
 * update. The outer class passes each call to a lazily built WithRawResponseImpl and parses the
 * HttpResponseFor it gets back. The inner class builds the request and attaches a JSON body for
 * create and update. It runs the request through executeParsed with a handler and a validate
 * check, or through send with a closure around the response. withOptions returns a new instance
 * built on changed options.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.executeParsed
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.send
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigCreateParams
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigListParams
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigResponse
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigRetrieveParams
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigUpdateParams
import java.util.function.Consumer

class WebhookConfigServiceImpl internal constructor(private val clientOptions: ClientOptions) : WebhookConfigService {

    /**
     * Built on first access and reused, so one set of handlers serves every call of this service.
     */
    private val withRawResponse: WebhookConfigService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): WebhookConfigService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): WebhookConfigService =
        WebhookConfigServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: WebhookConfigCreateParams, requestOptions: RequestOptions): WebhookConfigResponse =
        withRawResponse().create(params, requestOptions).parse()

    override fun list(params: WebhookConfigListParams, requestOptions: RequestOptions): List<WebhookConfigResponse> =
        withRawResponse().list(params, requestOptions).parse()

    override fun retrieve(params: WebhookConfigRetrieveParams, requestOptions: RequestOptions): WebhookConfigResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    override fun update(params: WebhookConfigUpdateParams, requestOptions: RequestOptions): WebhookConfigResponse =
        withRawResponse().update(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        WebhookConfigService.WithRawResponse {

        // The handlers share the options' JSON mapper; create and list pass theirs to
        // executeParsed, while retrieve and update use send with closures that are given this
        // instance.
        private val createHandler = WebhookConfigServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val retrieveHandler = WebhookConfigServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val updateHandler = WebhookConfigServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        private val listHandler = WebhookConfigServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): WebhookConfigService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: WebhookConfigCreateParams, requestOptions: RequestOptions): HttpResponseFor<WebhookConfigResponse> =
            clientOptions.executeParsed(request("POST").body(json(params._body())), requestOptions, createHandler) { it.validate() }

        // A plain GET on the collection path; after parsing, validate is called on each element of
        // the list, so an empty list passes with no checks.
        override fun list(params: WebhookConfigListParams, requestOptions: RequestOptions): HttpResponseFor<List<WebhookConfigResponse>> =
            clientOptions.executeParsed(request("GET"), requestOptions, listHandler) { list -> list.forEach { it.validate() } }

        // For id "w1" this sends GET api/v1/webhook-configs/w1.
        override fun retrieve(params: WebhookConfigRetrieveParams, requestOptions: RequestOptions): HttpResponseFor<WebhookConfigResponse> =
            clientOptions.send(request("GET", id(params.webhookConfigId().orElse(null))), requestOptions) { response, options ->
                WebhookConfigServiceImplWithRawResponseImplRetrieveClosure(response, this, options)
            }

        override fun update(params: WebhookConfigUpdateParams, requestOptions: RequestOptions): HttpResponseFor<WebhookConfigResponse> {
            // Sends PUT to the id path with the params' body as JSON, for example
            // api/v1/webhook-configs/w1 for "w1".
            val request = request("PUT", id(params.webhookConfigId().orElse(null))).body(json(params._body()))
            return clientOptions.send(request, requestOptions) { response, options -> WebhookConfigServiceImplWithRawResponseImplUpdateClosure(response, this, options) }
        }

        // Wraps a body with the options' JSON mapper for the request builder.
        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)

        // Every path starts with api, v1 and webhook-configs, followed by the given segments.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "webhook-configs", *path)

        // The id, null when absent, goes through checkRequired under the name webhookConfigId
        // before it is used as a path segment.
        private fun id(webhookConfigId: String?) = checkRequired("webhookConfigId", webhookConfigId)
    }
}
