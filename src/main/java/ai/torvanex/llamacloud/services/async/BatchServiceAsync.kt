/*
 * Declares the asynchronous client surface for batch operations: create, list, cancel and get,
 * each returning a CompletableFuture of a typed response. Each operation has one abstract overload
 * that takes a params object plus RequestOptions. The other overloads fill in missing arguments
 * with the matching none() values and forward to that overload, so an implementation supplies just
 * one method per operation. The nested WithRawResponse view repeats the same overload shape but
 * wraps each result in HttpResponseFor. On either view, withOptions returns a view built from a
 * modified ClientOptions.Builder.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.batches.BatchCancelParams
import ai.torvanex.llamacloud.models.batches.BatchCancelResponse
import ai.torvanex.llamacloud.models.batches.BatchCreateParams
import ai.torvanex.llamacloud.models.batches.BatchCreateResponse
import ai.torvanex.llamacloud.models.batches.BatchGetParams
import ai.torvanex.llamacloud.models.batches.BatchGetResponse
import ai.torvanex.llamacloud.models.batches.BatchListPageAsync
import ai.torvanex.llamacloud.models.batches.BatchListParams
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/**
 * An implementer must provide withRawResponse, withOptions, and the params-plus-RequestOptions
 * form of each operation, both here and in WithRawResponse. Every other method has a body that
 * routes into those. WithRawResponse.withOptions returns another WithRawResponse, so calls chain
 * while staying raw, as in withRawResponse().withOptions(modifier).get(id).
 */
interface BatchServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): BatchServiceAsync

    /**
     * create has no id-taking shortcut, unlike cancel and get, so the whole request comes from
     * BatchCreateParams. This single-argument form only adds RequestOptions.none() and delegates
     * to the abstract two-argument create. The two-argument form also declares a default for
     * requestOptions, so Kotlin callers can omit it there as well.
     */
    fun create(params: BatchCreateParams): CompletableFuture<BatchCreateResponse> =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: BatchCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BatchCreateResponse>

    /**
     * A call with no arguments becomes list(BatchListParams.none(), RequestOptions.none()) after
     * two hops, first through this method and then through the params-only overload. Together with
     * the requestOptions-only form below, every combination of supplied and omitted arguments ends
     * in the abstract list(params, requestOptions). That method yields a BatchListPageAsync rather
     * than a bare response.
     */
    fun list(): CompletableFuture<BatchListPageAsync> = list(BatchListParams.none())

    /** @see list */
    fun list(
        params: BatchListParams = BatchListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BatchListPageAsync>

    /** @see list */
    fun list(params: BatchListParams = BatchListParams.none()): CompletableFuture<BatchListPageAsync> =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): CompletableFuture<BatchListPageAsync> =
        list(BatchListParams.none(), requestOptions)

    /**
     * Trace of cancel("b1"): this calls cancel("b1", BatchCancelParams.none()), which adds
     * RequestOptions.none(). The three-argument form then builds
     * params.toBuilder().batchId("b1").build() and hands it to the abstract cancel(params,
     * requestOptions). Because batchId is set on the builder after it starts from params, the
     * explicit id argument replaces any batchId that params already held. The requestOptions-only
     * overload takes the same route with BatchCancelParams.none().
     */
    fun cancel(batchId: String): CompletableFuture<BatchCancelResponse> =
        cancel(batchId, BatchCancelParams.none())

    /** @see cancel */
    fun cancel(
        batchId: String,
        params: BatchCancelParams = BatchCancelParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BatchCancelResponse> =
        cancel(params.toBuilder().batchId(batchId).build(), requestOptions)

    /** @see cancel */
    fun cancel(
        batchId: String,
        params: BatchCancelParams = BatchCancelParams.none(),
    ): CompletableFuture<BatchCancelResponse> = cancel(batchId, params, RequestOptions.none())

    /** @see cancel */
    fun cancel(
        params: BatchCancelParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BatchCancelResponse>

    /** @see cancel */
    fun cancel(params: BatchCancelParams): CompletableFuture<BatchCancelResponse> =
        cancel(params, RequestOptions.none())

    /** @see cancel */
    fun cancel(
        batchId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<BatchCancelResponse> =
        cancel(batchId, BatchCancelParams.none(), requestOptions)

    /**
     * get merges the id exactly as cancel does, ending in the abstract get(params, requestOptions)
     * with batchId set last on the builder. WithRawResponse repeats these bodies separately rather
     * than reusing them. A change to how ids are merged into params therefore has to be made in
     * both interfaces to keep the typed and raw views consistent.
     */
    fun get(batchId: String): CompletableFuture<BatchGetResponse> =
        get(batchId, BatchGetParams.none())

    /** @see get */
    fun get(
        batchId: String,
        params: BatchGetParams = BatchGetParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BatchGetResponse> =
        get(params.toBuilder().batchId(batchId).build(), requestOptions)

    /** @see get */
    fun get(
        batchId: String,
        params: BatchGetParams = BatchGetParams.none(),
    ): CompletableFuture<BatchGetResponse> = get(batchId, params, RequestOptions.none())

    /** @see get */
    fun get(
        params: BatchGetParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<BatchGetResponse>

    /** @see get */
    fun get(params: BatchGetParams): CompletableFuture<BatchGetResponse> =
        get(params, RequestOptions.none())

    /** @see get */
    fun get(
        batchId: String,
        requestOptions: RequestOptions,
    ): CompletableFuture<BatchGetResponse> = get(batchId, BatchGetParams.none(), requestOptions)

    /**
     * A view of [BatchServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [BatchServiceAsync.create].
         */
        fun create(
            params: BatchCreateParams
        ): CompletableFuture<HttpResponseFor<BatchCreateResponse>> =
            create(params, RequestOptions.none())

        /** @see create */
        fun create(
            params: BatchCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BatchCreateResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [BatchServiceAsync.list].
         */
        fun list(): CompletableFuture<HttpResponseFor<BatchListPageAsync>> =
            list(BatchListParams.none())

        /** @see list */
        fun list(
            params: BatchListParams = BatchListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BatchListPageAsync>>

        /** @see list */
        fun list(
            params: BatchListParams = BatchListParams.none()
        ): CompletableFuture<HttpResponseFor<BatchListPageAsync>> =
            list(params, RequestOptions.none())

        /** @see list */
        fun list(
            requestOptions: RequestOptions
        ): CompletableFuture<HttpResponseFor<BatchListPageAsync>> =
            list(BatchListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [BatchServiceAsync.cancel].
         */
        fun cancel(
            batchId: String
        ): CompletableFuture<HttpResponseFor<BatchCancelResponse>> =
            cancel(batchId, BatchCancelParams.none())

        /** @see cancel */
        fun cancel(
            batchId: String,
            params: BatchCancelParams = BatchCancelParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BatchCancelResponse>> =
            cancel(params.toBuilder().batchId(batchId).build(), requestOptions)

        /** @see cancel */
        fun cancel(
            batchId: String,
            params: BatchCancelParams = BatchCancelParams.none(),
        ): CompletableFuture<HttpResponseFor<BatchCancelResponse>> =
            cancel(batchId, params, RequestOptions.none())

        /** @see cancel */
        fun cancel(
            params: BatchCancelParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BatchCancelResponse>>

        /** @see cancel */
        fun cancel(
            params: BatchCancelParams
        ): CompletableFuture<HttpResponseFor<BatchCancelResponse>> =
            cancel(params, RequestOptions.none())

        /** @see cancel */
        fun cancel(
            batchId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<BatchCancelResponse>> =
            cancel(batchId, BatchCancelParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [BatchServiceAsync.get].
         */
        fun get(batchId: String): CompletableFuture<HttpResponseFor<BatchGetResponse>> =
            get(batchId, BatchGetParams.none())

        /** @see get */
        fun get(
            batchId: String,
            params: BatchGetParams = BatchGetParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BatchGetResponse>> =
            get(params.toBuilder().batchId(batchId).build(), requestOptions)

        /** @see get */
        fun get(
            batchId: String,
            params: BatchGetParams = BatchGetParams.none(),
        ): CompletableFuture<HttpResponseFor<BatchGetResponse>> =
            get(batchId, params, RequestOptions.none())

        /** @see get */
        fun get(
            params: BatchGetParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<BatchGetResponse>>

        /** @see get */
        fun get(params: BatchGetParams): CompletableFuture<HttpResponseFor<BatchGetResponse>> =
            get(params, RequestOptions.none())

        /** @see get */
        fun get(
            batchId: String,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<BatchGetResponse>> =
            get(batchId, BatchGetParams.none(), requestOptions)
    }
}
