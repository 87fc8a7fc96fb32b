package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.split.SplitCreateParams
import ai.torvanex.llamacloud.models.beta.split.SplitCreateResponse
import ai.torvanex.llamacloud.models.beta.split.SplitGetParams
import ai.torvanex.llamacloud.models.beta.split.SplitGetResponse
import ai.torvanex.llamacloud.models.beta.split.SplitListPageAsync
import ai.torvanex.llamacloud.models.beta.split.SplitListParams

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Each operation has one abstract entry point that takes both params and request options. Every
 * other overload only fills in defaults and forwards to it: none() for params and
 * RequestOptions.none() for options. An implementation therefore supplies just create, list and
 * get with both arguments, plus withRawResponse and withOptions. Overloads that take splitJobId
 * build new params from a builder made from the given params, with the id set last. The separately
 * passed id therefore wins over any id already in params: get("a", params holding "b") asks for
 * "a". Calling get with only an id sends otherwise default SplitGetParams. WithRawResponse repeats
 * the same overload set with each result wrapped in HttpResponseFor, and again only its
 * two-argument methods are abstract. A method added or changed here needs the matching change
 * there to keep the two views aligned.
 */
interface SplitServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SplitServiceAsync

    /** Create Split Job */
    fun create(params: SplitCreateParams): CompletableFuture<SplitCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: SplitCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SplitCreateResponse>

    /** List split jobs. */
    fun list(): CompletableFuture<SplitListPageAsync> = list(SplitListParams.none())

    /** @see list */
    fun list(
        params: SplitListParams = SplitListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SplitListPageAsync>

    /** @see list */
    fun list(params: SplitListParams = SplitListParams.none()): CompletableFuture<SplitListPageAsync> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<SplitListPageAsync> =
        list(SplitListParams.none(), requestOptions)

    /** Get Split Job */
    fun get(splitJobId: String): CompletableFuture<SplitGetResponse> =
        get(splitJobId, SplitGetParams.none())

    /** @see get */
    fun get(
        splitJobId: String,
        params: SplitGetParams = SplitGetParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SplitGetResponse> =
        get(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

    /** @see get */
    fun get(
        splitJobId: String,
        params: SplitGetParams = SplitGetParams.none(),
    ): CompletableFuture<SplitGetResponse> =
        get(splitJobId, params, RequestOptions.none())

    /** @see get */
    fun get(
        params: SplitGetParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<SplitGetResponse>

    /** @see get */
    fun get(params: SplitGetParams): CompletableFuture<SplitGetResponse> =
        get(params, RequestOptions.none())

    /** @see get */
    fun get(splitJobId: String, requestOptions: RequestOptions): CompletableFuture<SplitGetResponse> =
        get(splitJobId, SplitGetParams.none(), requestOptions)

    /**
     * A view of [SplitServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SplitServiceAsync.create].
         */
        fun create(
            params: SplitCreateParams
        ): CompletableFuture<HttpResponseFor<SplitCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: SplitCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SplitCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SplitServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<SplitListPageAsync>> =
            list(SplitListParams.none())

        /** @see list */
        fun list(
            params: SplitListParams = SplitListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SplitListPageAsync>>

        /** @see list */
        fun list(
            params: SplitListParams = SplitListParams.none()
        ): CompletableFuture<HttpResponseFor<SplitListPageAsync>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<SplitListPageAsync>> =
            list(SplitListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SplitServiceAsync.get].
         */
        fun get(splitJobId: String): CompletableFuture<HttpResponseFor<SplitGetResponse>> =
            get(splitJobId, SplitGetParams.none())

        /** @see get */
        fun get(
            splitJobId: String,
            params: SplitGetParams = SplitGetParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SplitGetResponse>> =
            get(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

        /** @see get */
        fun get(
            splitJobId: String,
            params: SplitGetParams = SplitGetParams.none(),
        ): CompletableFuture<HttpResponseFor<SplitGetResponse>> =
            get(splitJobId, params, RequestOptions.none())

        /** @see get */
        fun get(
            params: SplitGetParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<SplitGetResponse>>

        /** @see get */
        fun get(
            params: SplitGetParams
        ): CompletableFuture<HttpResponseFor<SplitGetResponse>> =
            get(params, RequestOptions.none())

        /** @see get */
        fun get(
            splitJobId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<SplitGetResponse>> =
            get(splitJobId, SplitGetParams.none(), requestOptions)
    }
}
