package ai.torvanex.llamacloud.services.blocking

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
import ai.torvanex.llamacloud.models.split.SplitListPage
import ai.torvanex.llamacloud.models.split.SplitListParams
import com.google.errorprone.annotations.MustBeClosed
import java.util.function.Consumer

/** Split jobs: cut an uploaded file into segments of consecutive pages of one category. */
interface SplitService {

    /** Returns a view of this service that provides access to raw HTTP responses for each method. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SplitService

    /** Starts a split job. */
    fun create(params: SplitCreateParams, requestOptions: RequestOptions = RequestOptions.none()): SplitCreateResponse

    /** Lists split jobs, a page at a time. */
    fun list(params: SplitListParams, requestOptions: RequestOptions = RequestOptions.none()): SplitListPage

    /** @see list */
    fun list(): SplitListPage = list(SplitListParams.none())

    /** Gets a split job, with its segments once completed. */
    fun get(params: SplitGetParams, requestOptions: RequestOptions = RequestOptions.none()): SplitGetResponse

    /** @see get */
    fun get(splitJobId: String, params: SplitGetParams = SplitGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): SplitGetResponse =
        get(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

    /** Cancels a split job that has not completed. */
    fun cancel(params: SplitCancelParams, requestOptions: RequestOptions = RequestOptions.none()): SplitCancelResponse

    /** @see cancel */
    fun cancel(splitJobId: String, params: SplitCancelParams = SplitCancelParams.none(), requestOptions: RequestOptions = RequestOptions.none()): SplitCancelResponse =
        cancel(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

    /** Deletes a split job. */
    fun delete(params: SplitDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): SplitDeleteResponse

    /** @see delete */
    fun delete(splitJobId: String, params: SplitDeleteParams = SplitDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): SplitDeleteResponse =
        delete(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

    /** A view of [SplitService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** @see SplitService.create */
        @MustBeClosed
        fun create(params: SplitCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SplitCreateResponse>

        /** @see SplitService.list */
        @MustBeClosed
        fun list(params: SplitListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SplitListPage>

        /** @see SplitService.list */
        @MustBeClosed
        fun list(): HttpResponseFor<SplitListPage> = list(SplitListParams.none())

        /** @see SplitService.get */
        @MustBeClosed
        fun get(params: SplitGetParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SplitGetResponse>

        /** @see SplitService.get */
        @MustBeClosed
        fun get(splitJobId: String, params: SplitGetParams = SplitGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SplitGetResponse> =
            get(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

        /** @see SplitService.cancel */
        @MustBeClosed
        fun cancel(params: SplitCancelParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SplitCancelResponse>

        /** @see SplitService.cancel */
        @MustBeClosed
        fun cancel(splitJobId: String, params: SplitCancelParams = SplitCancelParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SplitCancelResponse> =
            cancel(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

        /** @see SplitService.delete */
        @MustBeClosed
        fun delete(params: SplitDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SplitDeleteResponse>

        /** @see SplitService.delete */
        @MustBeClosed
        fun delete(splitJobId: String, params: SplitDeleteParams = SplitDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<SplitDeleteResponse> =
            delete(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)
    }
}
