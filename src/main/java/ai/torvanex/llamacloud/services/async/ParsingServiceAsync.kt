package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.parsing.ParsingCancelParams
import ai.torvanex.llamacloud.models.parsing.ParsingCancelResponse
import ai.torvanex.llamacloud.models.parsing.ParsingCreateParams
import ai.torvanex.llamacloud.models.parsing.ParsingCreateResponse
import ai.torvanex.llamacloud.models.parsing.ParsingGetParams
import ai.torvanex.llamacloud.models.parsing.ParsingGetResponse
import ai.torvanex.llamacloud.models.parsing.ParsingListPageAsync
import ai.torvanex.llamacloud.models.parsing.ParsingListParams
import ai.torvanex.llamacloud.models.parsing.ParsingListVersionsParams
import ai.torvanex.llamacloud.models.parsing.ParsingListVersionsResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * Each operation has exactly one abstract overload taking a params object and RequestOptions:
 * create, list, cancel, get and listVersions. Every other overload only fills in none() for
 * whatever the caller left out and then delegates, so an implementation must provide just those
 * five, plus withRawResponse and withOptions. For cancel and get, a jobId given as a separate
 * argument is set on params.toBuilder() before the call. The abstract overload therefore always
 * receives that jobId inside params, even when the passed params already carried another one.
 * Results come back as CompletableFuture, so the HTTP call and its failures are reported through
 * the future rather than at the call site. WithRawResponse mirrors the same overload set,
 * returning HttpResponseFor wrappers instead of parsed bodies, and its defaults delegate in the
 * same order.
 */
interface ParsingServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ParsingServiceAsync

    /** Create parsing job */
    fun create(
        params: ParsingCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ParsingCreateResponse>

    /**
     * A call with no arguments binds to this overload, not to the ones whose parameters all have
     * defaults. Kotlin prefers the candidate that uses no default values, so removing this
     * overload changes which declaration a bare list() call picks. It passes
     * ParsingListParams.none() to the one-argument overload, which adds RequestOptions.none() and
     * reaches the abstract list(params, requestOptions).
     */
    fun list(): CompletableFuture<ParsingListPageAsync> = list(ParsingListParams.none())

    /** @see list */
    fun list(
        params: ParsingListParams = ParsingListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ParsingListPageAsync>

    /** @see list */
    fun list(params: ParsingListParams = ParsingListParams.none()): CompletableFuture<ParsingListPageAsync> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<ParsingListPageAsync> =
        list(ParsingListParams.none(), requestOptions)

    /** Cancel a job */
    fun cancel(jobId: String): CompletableFuture<ParsingCancelResponse> =
        cancel(jobId, ParsingCancelParams.none())

    /** @see cancel */
    fun cancel(
        jobId: String,
        params: ParsingCancelParams = ParsingCancelParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ParsingCancelResponse> =
        cancel(params.toBuilder().jobId(jobId).build(), requestOptions)

    /** @see cancel */
    fun cancel(
        params: ParsingCancelParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ParsingCancelResponse>

    /** @see cancel */
    fun cancel(
        jobId: String,
        params: ParsingCancelParams = ParsingCancelParams.none(),
    ): CompletableFuture<ParsingCancelResponse> =
        cancel(jobId, params, RequestOptions.none())

    /** @see cancel */
    fun cancel(
        jobId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<ParsingCancelResponse> =
        cancel(jobId, ParsingCancelParams.none(), requestOptions)

    /** Get a job by id */
    fun get(jobId: String): CompletableFuture<ParsingGetResponse> =
        get(jobId, ParsingGetParams.none())

    /** @see get */
    fun get(
        jobId: String,
        params: ParsingGetParams = ParsingGetParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ParsingGetResponse> =
        get(params.toBuilder().jobId(jobId).build(), requestOptions)

    /** @see get */
    fun get(
        params: ParsingGetParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ParsingGetResponse>

    /** @see get */
    fun get(
        jobId: String,
        params: ParsingGetParams = ParsingGetParams.none(),
    ): CompletableFuture<ParsingGetResponse> =
        get(jobId, params, RequestOptions.none())

    /** @see get */
    fun get(jobId: String, requestOptions: RequestOptions): CompletableFuture<ParsingGetResponse> =
        get(jobId, ParsingGetParams.none(), requestOptions)

    /**
     * As with list(), a bare listVersions() call resolves to this overload, because Kotlin prefers
     * a candidate that uses no default values. It goes through the one-argument overload, which
     * adds RequestOptions.none(), and ends at the abstract two-argument listVersions.
     */
    fun listVersions(): CompletableFuture<ParsingListVersionsResponse> =
        listVersions(ParsingListVersionsParams.none())

    /** @see listVersions */
    fun listVersions(
        params: ParsingListVersionsParams = ParsingListVersionsParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<ParsingListVersionsResponse>

    /** @see listVersions */
    fun listVersions(
        params: ParsingListVersionsParams = ParsingListVersionsParams.none()
    ): CompletableFuture<ParsingListVersionsResponse> =
        listVersions(params, RequestOptions.none())

    /** @see listVersions */
    fun listVersions(
        requestOptions: RequestOptions
    ): CompletableFuture<ParsingListVersionsResponse> =
        listVersions(ParsingListVersionsParams.none(), requestOptions)

    /**
     * A view of [ParsingServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ParsingServiceAsync.create].
         */
        fun create(
            params: ParsingCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ParsingCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ParsingServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<ParsingListPageAsync>> =
            list(ParsingListParams.none())

        /** @see list */
        fun list(
            params: ParsingListParams = ParsingListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ParsingListPageAsync>>

        /** @see list */
        fun list(
            params: ParsingListParams = ParsingListParams.none()
        ): CompletableFuture<HttpResponseFor<ParsingListPageAsync>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<ParsingListPageAsync>> =
            list(ParsingListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ParsingServiceAsync.cancel].
         */
        fun cancel(
            jobId: String
        ): CompletableFuture<HttpResponseFor<ParsingCancelResponse>> =
            cancel(jobId, ParsingCancelParams.none())

        /** @see cancel */
        fun cancel(
            jobId: String,
            params: ParsingCancelParams = ParsingCancelParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ParsingCancelResponse>> =
            cancel(params.toBuilder().jobId(jobId).build(), requestOptions)

        /** @see cancel */
        fun cancel(
            params: ParsingCancelParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ParsingCancelResponse>>

        /** @see cancel */
        fun cancel(
            jobId: String,
            params: ParsingCancelParams = ParsingCancelParams.none(),
        ): CompletableFuture<HttpResponseFor<ParsingCancelResponse>> =
            cancel(jobId, params, RequestOptions.none())

        /** @see cancel */
        fun cancel(
            jobId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ParsingCancelResponse>> =
            cancel(jobId, ParsingCancelParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ParsingServiceAsync.get].
         */
        fun get(jobId: String): CompletableFuture<HttpResponseFor<ParsingGetResponse>> =
            get(jobId, ParsingGetParams.none())

        /** @see get */
        fun get(
            jobId: String,
            params: ParsingGetParams = ParsingGetParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ParsingGetResponse>> =
            get(params.toBuilder().jobId(jobId).build(), requestOptions)

        /** @see get */
        fun get(
            params: ParsingGetParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ParsingGetResponse>>

        /** @see get */
        fun get(
            jobId: String,
            params: ParsingGetParams = ParsingGetParams.none(),
        ): CompletableFuture<HttpResponseFor<ParsingGetResponse>> =
            get(jobId, params, RequestOptions.none())

        /** @see get */
        fun get(
            jobId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ParsingGetResponse>> =
            get(jobId, ParsingGetParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ParsingServiceAsync.listVersions].
         */
        fun listVersions():
            CompletableFuture<HttpResponseFor<ParsingListVersionsResponse>> =
            listVersions(ParsingListVersionsParams.none())

        /** @see listVersions */
        fun listVersions(
            params: ParsingListVersionsParams = ParsingListVersionsParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<ParsingListVersionsResponse>>

        /** @see listVersions */
        fun listVersions(
            params: ParsingListVersionsParams = ParsingListVersionsParams.none()
        ): CompletableFuture<HttpResponseFor<ParsingListVersionsResponse>> =
            listVersions(params, RequestOptions.none())

        /** @see listVersions */
        fun listVersions(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<ParsingListVersionsResponse>> =
            listVersions(ParsingListVersionsParams.none(), requestOptions)
    }
}
