/*
 * Declares the calls on saved configurations in two views: one returns parsed values, and
 * WithRawResponse returns an HttpResponseFor of the same types. Each call that names a
 * configuration has an overload that takes configurationId directly. That overload copies params
 * through toBuilder, sets the id and forwards to the params-only form, so an implementation only
 * has to handle that form. The no-argument list() forwards with ConfigurationListParams.none().
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreateParams
import ai.torvanex.llamacloud.models.configurations.ConfigurationListPage
import ai.torvanex.llamacloud.models.configurations.ConfigurationListParams
import ai.torvanex.llamacloud.models.configurations.ConfigurationResponse
import ai.torvanex.llamacloud.models.configurations.ConfigurationRetrieveParams
import ai.torvanex.llamacloud.models.configurations.ConfigurationUpdateParams
import java.util.function.Consumer

/** Saved configurations: named parameters of a parse, extract, classify, split or spreadsheet job. */
interface ConfigurationService {

    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ConfigurationService

    /** Creates a configuration. */
    fun create(params: ConfigurationCreateParams, requestOptions: RequestOptions = RequestOptions.none()): ConfigurationResponse

    /** Lists the configurations, a page at a time. */
    fun list(params: ConfigurationListParams, requestOptions: RequestOptions = RequestOptions.none()): ConfigurationListPage

    fun list(): ConfigurationListPage = list(ConfigurationListParams.none())

    /** Gets the configuration of the given ID. */
    fun retrieve(params: ConfigurationRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): ConfigurationResponse

    /**
     * The configurationId argument replaces any id already in params, because it is set on the
     * builder after the copy.
     */
    fun retrieve(
        configurationId: String,
        params: ConfigurationRetrieveParams = ConfigurationRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConfigurationResponse = retrieve(params.toBuilder().configurationId(configurationId).build(), requestOptions)

    /** Updates the configuration of the given ID. */
    fun update(params: ConfigurationUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): ConfigurationResponse

    /**
     * When params is left at ConfigurationUpdateParams.none(), the caller supplies only the id, so
     * any fields to change must come through params.
     */
    fun update(
        configurationId: String,
        params: ConfigurationUpdateParams = ConfigurationUpdateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ConfigurationResponse = update(params.toBuilder().configurationId(configurationId).build(), requestOptions)

    /** [ConfigurationService], giving the raw HTTP response of each method. */
    interface WithRawResponse {

        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun create(
            params: ConfigurationCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConfigurationResponse>

        // Page size and token come from params, and the raw response wraps a ConfigurationListPage
        // rather than a bare list.
        fun list(params: ConfigurationListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<ConfigurationListPage>

        fun list(): HttpResponseFor<ConfigurationListPage> = list(ConfigurationListParams.none())

        fun retrieve(
            params: ConfigurationRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConfigurationResponse>

        // Follows the same id rule as the plain retrieve: configurationId overrides any id in
        // params.
        fun retrieve(
            configurationId: String,
            params: ConfigurationRetrieveParams = ConfigurationRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConfigurationResponse> = retrieve(params.toBuilder().configurationId(configurationId).build(), requestOptions)

        fun update(
            params: ConfigurationUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConfigurationResponse>

        // As with the plain update, the id argument is set after the copy, so it wins.
        fun update(
            configurationId: String,
            params: ConfigurationUpdateParams = ConfigurationUpdateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ConfigurationResponse> = update(params.toBuilder().configurationId(configurationId).build(), requestOptions)
    }
}
