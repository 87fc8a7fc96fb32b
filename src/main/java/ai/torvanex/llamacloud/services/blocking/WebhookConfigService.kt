/*
 * Declares the blocking calls for webhook configurations: create, list, retrieve and update. Each
 * one comes as a typed method and as a WithRawResponse method returning HttpResponseFor. The
 * overloads that take a webhookConfigId set that id on a builder copied from the params and call
 * the params-only form, so implementations need only the params forms.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigCreateParams
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigListParams
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigResponse
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigRetrieveParams
import ai.torvanex.llamacloud.models.webhookconfigs.WebhookConfigUpdateParams
import java.util.function.Consumer

/** Saved webhook configurations: where the events of jobs are sent. */
interface WebhookConfigService {

    /**
     * Returns the view whose methods give the raw HTTP response along with the parsed value.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a service like this one but built on options that the modifier has changed.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): WebhookConfigService

    /** Creates a webhook configuration. */
    fun create(params: WebhookConfigCreateParams, requestOptions: RequestOptions = RequestOptions.none()): WebhookConfigResponse

    /** Lists every webhook configuration. */
    fun list(params: WebhookConfigListParams, requestOptions: RequestOptions = RequestOptions.none()): List<WebhookConfigResponse>

    /**
     * Calls list with empty params and default request options.
     */
    fun list(): List<WebhookConfigResponse> = list(WebhookConfigListParams.none())

    /** Gets the webhook configuration of the given ID. */
    fun retrieve(params: WebhookConfigRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): WebhookConfigResponse

    /**
     * Sets the given id on a builder copied from params and passes the built params to the params
     * form of retrieve.
     */
    fun retrieve(
        webhookConfigId: String,
        params: WebhookConfigRetrieveParams = WebhookConfigRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): WebhookConfigResponse = retrieve(params.toBuilder().webhookConfigId(webhookConfigId).build(), requestOptions)

    /** Updates the webhook configuration of the given ID. */
    fun update(params: WebhookConfigUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): WebhookConfigResponse

    /**
     * Works like the id form of retrieve: the id is set on a builder copied from params, and the
     * result goes to the params form of update.
     */
    fun update(
        webhookConfigId: String,
        params: WebhookConfigUpdateParams = WebhookConfigUpdateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): WebhookConfigResponse = update(params.toBuilder().webhookConfigId(webhookConfigId).build(), requestOptions)

    /** [WebhookConfigService], giving the raw HTTP response of each method. */
    interface WithRawResponse {

        // Returns a raw view built on options that the modifier has changed.
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Raw form of create, returning an HttpResponseFor that wraps WebhookConfigResponse.
        fun create(
            params: WebhookConfigCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<WebhookConfigResponse>

        // Raw form of list, whose parsed value is a List of WebhookConfigResponse.
        fun list(
            params: WebhookConfigListParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<List<WebhookConfigResponse>>

        // Calls raw list with empty params.
        fun list(): HttpResponseFor<List<WebhookConfigResponse>> = list(WebhookConfigListParams.none())

        // Raw form of retrieve that takes the id inside params.
        fun retrieve(
            params: WebhookConfigRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<WebhookConfigResponse>

        // Sets the id on a builder copied from params, then calls the raw params form.
        fun retrieve(
            webhookConfigId: String,
            params: WebhookConfigRetrieveParams = WebhookConfigRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<WebhookConfigResponse> = retrieve(params.toBuilder().webhookConfigId(webhookConfigId).build(), requestOptions)

        // Raw form of update that takes the id inside params.
        fun update(
            params: WebhookConfigUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<WebhookConfigResponse>

        // Sets the id on a copied params builder, then calls the raw params form of update.
        fun update(
            webhookConfigId: String,
            params: WebhookConfigUpdateParams = WebhookConfigUpdateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<WebhookConfigResponse> = update(params.toBuilder().webhookConfigId(webhookConfigId).build(), requestOptions)
    }
}
