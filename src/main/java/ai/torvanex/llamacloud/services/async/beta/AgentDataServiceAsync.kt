package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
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

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Each operation has exactly one abstract overload that takes params plus RequestOptions. Every
 * other overload forwards to it. An implementation therefore needs only those abstract members
 * plus withRawResponse and withOptions. Results arrive through CompletableFuture rather than by
 * blocking the caller.
 */
interface AgentDataServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): AgentDataServiceAsync

    fun create(params: AgentDataCreateParams): CompletableFuture<AgentData> =
        create(params, RequestOptions.none())

    /**
     * A one-argument call resolves to create(params) above rather than using this default, so both
     * paths reach this abstract method with some RequestOptions.
     */
    fun create(
        params: AgentDataCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AgentData>

    fun update(itemId: String, params: AgentDataUpdateParams): CompletableFuture<AgentData> =
        update(itemId, params, RequestOptions.none())

    /**
     * The explicit itemId is written into a rebuilt copy of params, so it replaces any item ID
     * already set on params. A call with only itemId and params resolves to update(itemId, params)
     * above, because Kotlin prefers the candidate that needs no default values.
     */
    fun update(
        itemId: String,
        params: AgentDataUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AgentData> =
        update(params.toBuilder().itemId(itemId).build(), requestOptions)

    fun update(params: AgentDataUpdateParams): CompletableFuture<AgentData> =
        update(params, RequestOptions.none())

    /**
     * This is the abstract update that all other update overloads reach. By this point the item ID
     * is inside params.
     */
    fun update(
        params: AgentDataUpdateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AgentData>

    fun delete(itemId: String): CompletableFuture<AgentDataDeleteResponse> =
        delete(itemId, AgentDataDeleteParams.none())

    /**
     * The itemId argument overrides any item ID carried by params. A two-argument call such as
     * delete(id, params) binds to delete(itemId, params) below, not this one, because Kotlin picks
     * the candidate that fills no defaults. That overload then forwards here with
     * RequestOptions.none().
     */
    fun delete(
        itemId: String,
        params: AgentDataDeleteParams = AgentDataDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AgentDataDeleteResponse> =
        delete(params.toBuilder().itemId(itemId).build(), requestOptions)

    fun delete(
        itemId: String,
        params: AgentDataDeleteParams = AgentDataDeleteParams.none(),
    ): CompletableFuture<AgentDataDeleteResponse> = delete(itemId, params, RequestOptions.none())

    /**
     * This is the one abstract delete. Every delete overload ends here, with itemId already merged
     * into params. A one-argument call binds to delete(params) below, not here, since that one
     * needs no defaults.
     */
    fun delete(params: AgentDataDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<AgentDataDeleteResponse>

    fun delete(params: AgentDataDeleteParams): CompletableFuture<AgentDataDeleteResponse> =
        delete(params, RequestOptions.none())

    /**
     * Without this overload, a positional second argument would bind to the params parameter of
     * delete(itemId, params, requestOptions). This lets callers pass RequestOptions while keeping
     * AgentDataDeleteParams.none() as the default.
     */
    fun delete(itemId: String, requestOptions: RequestOptions): CompletableFuture<AgentDataDeleteResponse> =
        delete(itemId, AgentDataDeleteParams.none(), requestOptions)

    /**
     * The result is a page of aggregation results, not the full set. Later pages are reached
     * through the page object.
     */
    fun aggregate(params: AgentDataAggregateParams): CompletableFuture<AgentDataAggregatePageAsync> =
        aggregate(params, RequestOptions.none())

    fun aggregate(
        params: AgentDataAggregateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AgentDataAggregatePageAsync>

    /**
     * This acts on whatever the query in params selects, so a broad query can remove many items in
     * one call.
     */
    fun deleteByQuery(params: AgentDataDeleteByQueryParams): CompletableFuture<AgentDataDeleteByQueryResponse> =
        deleteByQuery(params, RequestOptions.none())

    fun deleteByQuery(
        params: AgentDataDeleteByQueryParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AgentDataDeleteByQueryResponse>

    fun get(itemId: String): CompletableFuture<AgentData> = get(itemId, AgentDataGetParams.none())

    /**
     * Same rule as delete. The passed itemId replaces any item ID in params, and two-argument
     * calls with a params value reach this through get(itemId, params) below.
     */
    fun get(
        itemId: String,
        params: AgentDataGetParams = AgentDataGetParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AgentData> = get(params.toBuilder().itemId(itemId).build(), requestOptions)

    fun get(
        itemId: String,
        params: AgentDataGetParams = AgentDataGetParams.none(),
    ): CompletableFuture<AgentData> = get(itemId, params, RequestOptions.none())

    /**
     * This is the single abstract get. All ID-based overloads build their params and land here.
     */
    fun get(params: AgentDataGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<AgentData>

    fun get(params: AgentDataGetParams): CompletableFuture<AgentData> = get(params, RequestOptions.none())

    /**
     * As with delete, this keeps a RequestOptions second argument from being taken as params.
     * Params stay at their empty default.
     */
    fun get(itemId: String, requestOptions: RequestOptions): CompletableFuture<AgentData> =
        get(itemId, AgentDataGetParams.none(), requestOptions)

    /**
     * Like aggregate, this yields one page of matches at a time.
     */
    fun search(params: AgentDataSearchParams): CompletableFuture<AgentDataSearchPageAsync> =
        search(params, RequestOptions.none())

    fun search(
        params: AgentDataSearchParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<AgentDataSearchPageAsync>

    /**
     * A view of [AgentDataServiceAsync] that provides access to raw HTTP responses for each
     * method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // The raw view keeps the same overload layout as the outer interface. Only the result is
        // wrapped in HttpResponseFor.
        fun create(params: AgentDataCreateParams): CompletableFuture<HttpResponseFor<AgentData>> =
            create(params, RequestOptions.none())

        fun create(
            params: AgentDataCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AgentData>>

        /**
         * Update agent data by ID.
         */
        fun update(
            itemId: String,
            params: AgentDataUpdateParams,
        ): CompletableFuture<HttpResponseFor<AgentData>> = update(itemId, params, RequestOptions.none())

        /**
         * Update agent data by ID.
         */
        fun update(
            itemId: String,
            params: AgentDataUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AgentData>> =
            update(params.toBuilder().itemId(itemId).build(), requestOptions)

        /**
         * Update agent data by ID.
         */
        fun update(params: AgentDataUpdateParams): CompletableFuture<HttpResponseFor<AgentData>> =
            update(params, RequestOptions.none())

        /**
         * Update agent data by ID.
         */
        fun update(
            params: AgentDataUpdateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AgentData>>

        /**
         * Delete agent data by ID.
         */
        fun delete(itemId: String): CompletableFuture<HttpResponseFor<AgentDataDeleteResponse>> =
            delete(itemId, AgentDataDeleteParams.none())

        /**
         * Delete agent data by ID.
         */
        fun delete(
            itemId: String,
            params: AgentDataDeleteParams = AgentDataDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AgentDataDeleteResponse>> =
            delete(params.toBuilder().itemId(itemId).build(), requestOptions)

        /**
         * Delete agent data by ID.
         */
        fun delete(
            itemId: String,
            params: AgentDataDeleteParams = AgentDataDeleteParams.none(),
        ): CompletableFuture<HttpResponseFor<AgentDataDeleteResponse>> =
            delete(itemId, params, RequestOptions.none())

        /**
         * Delete agent data by ID.
         */
        fun delete(itemId: String, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<AgentDataDeleteResponse>> =
            delete(itemId, AgentDataDeleteParams.none(), requestOptions)

        /**
         * Delete agent data by ID.
         */
        fun delete(
            params: AgentDataDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AgentDataDeleteResponse>>

        /**
         * Delete agent data by ID.
         */
        fun delete(params: AgentDataDeleteParams): CompletableFuture<HttpResponseFor<AgentDataDeleteResponse>> =
            delete(params, RequestOptions.none())

        // Mirrors aggregate, but the future also exposes the raw HTTP response alongside the
        // parsed page.
        fun aggregate(
            params: AgentDataAggregateParams
        ): CompletableFuture<HttpResponseFor<AgentDataAggregatePageAsync>> =
            aggregate(params, RequestOptions.none())

        fun aggregate(
            params: AgentDataAggregateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AgentDataAggregatePageAsync>>

        fun deleteByQuery(
            params: AgentDataDeleteByQueryParams
        ): CompletableFuture<HttpResponseFor<AgentDataDeleteByQueryResponse>> =
            deleteByQuery(params, RequestOptions.none())

        fun deleteByQuery(
            params: AgentDataDeleteByQueryParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AgentDataDeleteByQueryResponse>>

        /**
         * Get agent data by ID.
         */
        fun get(itemId: String): CompletableFuture<HttpResponseFor<AgentData>> =
            get(itemId, AgentDataGetParams.none())

        /**
         * Get agent data by ID.
         */
        fun get(
            itemId: String,
            params: AgentDataGetParams = AgentDataGetParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AgentData>> =
            get(params.toBuilder().itemId(itemId).build(), requestOptions)

        /**
         * Get agent data by ID.
         */
        fun get(
            itemId: String,
            params: AgentDataGetParams = AgentDataGetParams.none(),
        ): CompletableFuture<HttpResponseFor<AgentData>> = get(itemId, params, RequestOptions.none())

        /**
         * Get agent data by ID.
         */
        fun get(
            params: AgentDataGetParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AgentData>>

        /**
         * Get agent data by ID.
         */
        fun get(params: AgentDataGetParams): CompletableFuture<HttpResponseFor<AgentData>> =
            get(params, RequestOptions.none())

        /**
         * Get agent data by ID.
         */
        fun get(itemId: String, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<AgentData>> =
            get(itemId, AgentDataGetParams.none(), requestOptions)

        // Same as search above, wrapped in HttpResponseFor so headers and status stay available.
        fun search(
            params: AgentDataSearchParams
        ): CompletableFuture<HttpResponseFor<AgentDataSearchPageAsync>> =
            search(params, RequestOptions.none())

        fun search(
            params: AgentDataSearchParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<AgentDataSearchPageAsync>>
    }
}
