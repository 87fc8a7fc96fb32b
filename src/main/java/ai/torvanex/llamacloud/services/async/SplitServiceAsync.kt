package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.split.SplitCancelParams
import ai.torvanex.llamacloud.models.split.SplitCancelResponse
import ai.torvanex.llamacloud.models.split.SplitCreateParams
import ai.torvanex.llamacloud.models.split.SplitCreateResponse
import ai.torvanex.llamacloud.models.split.SplitDeleteParams
import ai.torvanex.llamacloud.models.split.SplitDeleteResponse
import ai.torvanex.llamacloud.models.split.SplitGetParams
import ai.torvanex.llamacloud.models.split.SplitGetResponse
import ai.torvanex.llamacloud.models.split.SplitListPageAsync
import ai.torvanex.llamacloud.models.split.SplitListParams
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Split jobs, each call returning a future of its answer: cut an uploaded file into segments of consecutive pages of one category. */
interface SplitServiceAsync {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SplitServiceAsync

    /** Starts a split job. */
    fun create(params: SplitCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<SplitCreateResponse>

    /** Lists split jobs, a page at a time. */
    fun list(params: SplitListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<SplitListPageAsync>

    /** @see list */
    fun list(): CompletableFuture<SplitListPageAsync> = list(SplitListParams.none())

    /** Gets a split job, with its segments once completed. */
    fun get(params: SplitGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<SplitGetResponse>

    /** @see get */
    fun get(splitJobId: String, params: SplitGetParams = SplitGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<SplitGetResponse> =
        get(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

    /** Cancels a split job that has not completed. */
    fun cancel(params: SplitCancelParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<SplitCancelResponse>

    /** @see cancel */
    fun cancel(splitJobId: String, params: SplitCancelParams = SplitCancelParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<SplitCancelResponse> =
        cancel(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

    /** Deletes a split job. */
    fun delete(params: SplitDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<SplitDeleteResponse>

    /** @see delete */
    fun delete(splitJobId: String, params: SplitDeleteParams = SplitDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<SplitDeleteResponse> =
        delete(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

    /** A view of [SplitServiceAsync] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** @see SplitServiceAsync.create */
        fun create(params: SplitCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<SplitCreateResponse>>

        /** @see SplitServiceAsync.list */
        fun list(params: SplitListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<SplitListPageAsync>>

        /** @see SplitServiceAsync.list */
        fun list(): CompletableFuture<HttpResponseFor<SplitListPageAsync>> = list(SplitListParams.none())

        /** @see SplitServiceAsync.get */
        fun get(params: SplitGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<SplitGetResponse>>

        /** @see SplitServiceAsync.get */
        fun get(splitJobId: String, params: SplitGetParams = SplitGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<SplitGetResponse>> =
            get(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

        /** @see SplitServiceAsync.cancel */
        fun cancel(params: SplitCancelParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<SplitCancelResponse>>

        /** @see SplitServiceAsync.cancel */
        fun cancel(splitJobId: String, params: SplitCancelParams = SplitCancelParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<SplitCancelResponse>> =
            cancel(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

        /** @see SplitServiceAsync.delete */
        fun delete(params: SplitDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<SplitDeleteResponse>>

        /** @see SplitServiceAsync.delete */
        fun delete(splitJobId: String, params: SplitDeleteParams = SplitDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<SplitDeleteResponse>> =
            delete(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)
    }
}
