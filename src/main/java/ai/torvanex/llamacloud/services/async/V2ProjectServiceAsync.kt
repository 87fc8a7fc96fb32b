/*
 * Declares the asynchronous client surface for V2 projects: listing them and fetching one by ID,
 * with results delivered through CompletableFuture. Most overloads are default methods that fill
 * missing arguments with none() params or RequestOptions.none() and forward. An implementer
 * therefore supplies only withRawResponse, withOptions, and the list and get methods taking both
 * params and request options. The projectId overloads copy the params through toBuilder(), set the
 * ID and build before calling the params-based get. WithRawResponse repeats the same overload set
 * but yields HttpResponseFor wrappers instead of parsed models.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.v2projects.V2ProjectGetParams
import ai.torvanex.llamacloud.models.v2projects.V2ProjectGetResponse
import ai.torvanex.llamacloud.models.v2projects.V2ProjectListPageAsync
import ai.torvanex.llamacloud.models.v2projects.V2ProjectListParams
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Every convenience overload ends at get(params, requestOptions) or list(params, requestOptions);
 * for example get("p1") goes to get("p1", none()), then get("p1", none(), RequestOptions.none()),
 * then get(none().toBuilder().projectId("p1").build(), RequestOptions.none()). The projectId
 * string is applied after the params are copied, so it is set on top of whatever the caller
 * passed.
 */
interface V2ProjectServiceAsync {

    /**
     * Gives the same operations in a form whose futures complete with the HttpResponseFor wrapper
     * rather than the parsed model.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a service whose ClientOptions are changed by the modifier, which receives a
     * ClientOptions.Builder to mutate.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): V2ProjectServiceAsync

    /** @see list */
    fun list(): CompletableFuture<V2ProjectListPageAsync> = list(V2ProjectListParams.none())

    /** Get a list of V2 projects */
    fun list(
        params: V2ProjectListParams = V2ProjectListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<V2ProjectListPageAsync>

    /** @see list */
    fun list(
        params: V2ProjectListParams = V2ProjectListParams.none()
    ): CompletableFuture<V2ProjectListPageAsync> = list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<V2ProjectListPageAsync> =
        list(V2ProjectListParams.none(), requestOptions)

    /** @see get */
    fun get(projectId: String): CompletableFuture<V2ProjectGetResponse> =
        get(projectId, V2ProjectGetParams.none())

    /** Get a project by ID */
    fun get(
        projectId: String,
        params: V2ProjectGetParams = V2ProjectGetParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<V2ProjectGetResponse> =
        get(params.toBuilder().projectId(projectId).build(), requestOptions)

    /** @see get */
    fun get(
        projectId: String,
        params: V2ProjectGetParams = V2ProjectGetParams.none(),
    ): CompletableFuture<V2ProjectGetResponse> = get(projectId, params, RequestOptions.none())

    /** @see get */
    fun get(
        params: V2ProjectGetParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<V2ProjectGetResponse>

    /** @see get */
    fun get(params: V2ProjectGetParams): CompletableFuture<V2ProjectGetResponse> =
        get(params, RequestOptions.none())

    /** @see get */
    fun get(
        projectId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<V2ProjectGetResponse> =
        get(projectId, V2ProjectGetParams.none(), requestOptions)

    /**
     * Raw-response counterpart with the same overloads and forwarding chain; only withOptions and
     * the list and get methods taking params plus request options lack default bodies.
     */
    interface WithRawResponse {

        // Like the outer withOptions, but returns a raw-response view so chained calls keep
        // yielding HttpResponseFor.
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** @see list */
        fun list(): CompletableFuture<HttpResponseFor<V2ProjectListPageAsync>> =
            list(V2ProjectListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [V2ProjectServiceAsync.list].
         */
        fun list(
            params: V2ProjectListParams = V2ProjectListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<V2ProjectListPageAsync>>

        /** @see list */
        fun list(
            params: V2ProjectListParams = V2ProjectListParams.none()
        ): CompletableFuture<HttpResponseFor<V2ProjectListPageAsync>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<V2ProjectListPageAsync>> =
            list(V2ProjectListParams.none(), requestOptions)

        /** @see get */
        fun get(projectId: String): CompletableFuture<HttpResponseFor<V2ProjectGetResponse>> =
            get(projectId, V2ProjectGetParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [V2ProjectServiceAsync.get].
         */
        fun get(
            projectId: String,
            params: V2ProjectGetParams = V2ProjectGetParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<V2ProjectGetResponse>> =
            get(params.toBuilder().projectId(projectId).build(), requestOptions)

        /** @see get */
        fun get(
            projectId: String,
            params: V2ProjectGetParams = V2ProjectGetParams.none(),
        ): CompletableFuture<HttpResponseFor<V2ProjectGetResponse>> =
            get(projectId, params, RequestOptions.none())

        /** @see get */
        fun get(
            params: V2ProjectGetParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<V2ProjectGetResponse>>

        /** @see get */
        fun get(
            params: V2ProjectGetParams
        ): CompletableFuture<HttpResponseFor<V2ProjectGetResponse>> =
            get(params, RequestOptions.none())

        /** @see get */
        fun get(
            projectId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<V2ProjectGetResponse>> =
            get(projectId, V2ProjectGetParams.none(), requestOptions)
    }
}
