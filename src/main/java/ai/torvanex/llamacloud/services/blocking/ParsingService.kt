package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.parsing.ParsingCancelParams
import ai.torvanex.llamacloud.models.parsing.ParsingCancelResponse
import ai.torvanex.llamacloud.models.parsing.ParsingCreateParams
import ai.torvanex.llamacloud.models.parsing.ParsingCreateResponse
import ai.torvanex.llamacloud.models.parsing.ParsingGetParams
import ai.torvanex.llamacloud.models.parsing.ParsingGetResponse
import ai.torvanex.llamacloud.models.parsing.ParsingListPage
import ai.torvanex.llamacloud.models.parsing.ParsingListParams
import ai.torvanex.llamacloud.models.parsing.ParsingListVersionsParams
import ai.torvanex.llamacloud.models.parsing.ParsingListVersionsResponse
import com.google.errorprone.annotations.MustBeClosed
import java.util.function.Consumer

interface ParsingService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ParsingService

    fun create(params: ParsingCreateParams): ParsingCreateResponse =
        create(params, RequestOptions.none())

    fun create(
        params: ParsingCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ParsingCreateResponse

    fun list(): ParsingListPage = list(ParsingListParams.none())

    fun list(
        params: ParsingListParams = ParsingListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ParsingListPage

    fun list(params: ParsingListParams = ParsingListParams.none()): ParsingListPage =
        list(params, RequestOptions.none())

    fun list(requestOptions: RequestOptions): ParsingListPage =
        list(ParsingListParams.none(), requestOptions)

    fun cancel(jobId: String): ParsingCancelResponse = cancel(jobId, ParsingCancelParams.none())

    fun cancel(
        jobId: String,
        params: ParsingCancelParams = ParsingCancelParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ParsingCancelResponse = cancel(params.toBuilder().jobId(jobId).build(), requestOptions)

    fun cancel(
        jobId: String,
        params: ParsingCancelParams = ParsingCancelParams.none(),
    ): ParsingCancelResponse = cancel(jobId, params, RequestOptions.none())

    fun cancel(
        params: ParsingCancelParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ParsingCancelResponse

    fun cancel(params: ParsingCancelParams): ParsingCancelResponse =
        cancel(params, RequestOptions.none())

    fun cancel(jobId: String, requestOptions: RequestOptions): ParsingCancelResponse =
        cancel(jobId, ParsingCancelParams.none(), requestOptions)

    fun get(jobId: String): ParsingGetResponse = get(jobId, ParsingGetParams.none())

    fun get(
        jobId: String,
        params: ParsingGetParams = ParsingGetParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ParsingGetResponse = get(params.toBuilder().jobId(jobId).build(), requestOptions)

    fun get(
        jobId: String,
        params: ParsingGetParams = ParsingGetParams.none(),
    ): ParsingGetResponse = get(jobId, params, RequestOptions.none())

    fun get(
        params: ParsingGetParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ParsingGetResponse

    fun get(params: ParsingGetParams): ParsingGetResponse = get(params, RequestOptions.none())

    fun get(jobId: String, requestOptions: RequestOptions): ParsingGetResponse =
        get(jobId, ParsingGetParams.none(), requestOptions)

    fun listVersions(): ParsingListVersionsResponse =
        listVersions(ParsingListVersionsParams.none())

    fun listVersions(
        params: ParsingListVersionsParams = ParsingListVersionsParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ParsingListVersionsResponse

    fun listVersions(
        params: ParsingListVersionsParams = ParsingListVersionsParams.none()
    ): ParsingListVersionsResponse = listVersions(params, RequestOptions.none())

    fun listVersions(requestOptions: RequestOptions): ParsingListVersionsResponse =
        listVersions(ParsingListVersionsParams.none(), requestOptions)

    /** A view of [ParsingService] that provides access to raw HTTP responses for each method. */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.create].
         */
        @MustBeClosed
        fun create(params: ParsingCreateParams): HttpResponseFor<ParsingCreateResponse> =
            create(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.create].
         */
        @MustBeClosed
        fun create(
            params: ParsingCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ParsingCreateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<ParsingListPage> = list(ParsingListParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.list].
         */
        @MustBeClosed
        fun list(
            params: ParsingListParams = ParsingListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ParsingListPage>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.list].
         */
        @MustBeClosed
        fun list(
            params: ParsingListParams = ParsingListParams.none()
        ): HttpResponseFor<ParsingListPage> = list(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.list].
         */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<ParsingListPage> =
            list(ParsingListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.cancel].
         */
        @MustBeClosed
        fun cancel(jobId: String): HttpResponseFor<ParsingCancelResponse> =
            cancel(jobId, ParsingCancelParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.cancel].
         */
        @MustBeClosed
        fun cancel(
            jobId: String,
            params: ParsingCancelParams = ParsingCancelParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ParsingCancelResponse> =
            cancel(params.toBuilder().jobId(jobId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.cancel].
         */
        @MustBeClosed
        fun cancel(
            jobId: String,
            params: ParsingCancelParams = ParsingCancelParams.none(),
        ): HttpResponseFor<ParsingCancelResponse> = cancel(jobId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.cancel].
         */
        @MustBeClosed
        fun cancel(
            params: ParsingCancelParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ParsingCancelResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.cancel].
         */
        @MustBeClosed
        fun cancel(params: ParsingCancelParams): HttpResponseFor<ParsingCancelResponse> =
            cancel(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.cancel].
         */
        @MustBeClosed
        fun cancel(
            jobId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ParsingCancelResponse> =
            cancel(jobId, ParsingCancelParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.get].
         */
        @MustBeClosed
        fun get(jobId: String): HttpResponseFor<ParsingGetResponse> =
            get(jobId, ParsingGetParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.get].
         */
        @MustBeClosed
        fun get(
            jobId: String,
            params: ParsingGetParams = ParsingGetParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ParsingGetResponse> =
            get(params.toBuilder().jobId(jobId).build(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.get].
         */
        @MustBeClosed
        fun get(
            jobId: String,
            params: ParsingGetParams = ParsingGetParams.none(),
        ): HttpResponseFor<ParsingGetResponse> = get(jobId, params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.get].
         */
        @MustBeClosed
        fun get(
            params: ParsingGetParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ParsingGetResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.get].
         */
        @MustBeClosed
        fun get(params: ParsingGetParams): HttpResponseFor<ParsingGetResponse> =
            get(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ParsingService.get].
         */
        @MustBeClosed
        fun get(
            jobId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ParsingGetResponse> = get(jobId, ParsingGetParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ParsingService.listVersions].
         */
        @MustBeClosed
        fun listVersions(): HttpResponseFor<ParsingListVersionsResponse> =
            listVersions(ParsingListVersionsParams.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ParsingService.listVersions].
         */
        @MustBeClosed
        fun listVersions(
            params: ParsingListVersionsParams = ParsingListVersionsParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ParsingListVersionsResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ParsingService.listVersions].
         */
        @MustBeClosed
        fun listVersions(
            params: ParsingListVersionsParams = ParsingListVersionsParams.none()
        ): HttpResponseFor<ParsingListVersionsResponse> =
            listVersions(params, RequestOptions.none())

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [ParsingService.listVersions].
         */
        @MustBeClosed
        fun listVersions(
            requestOptions: RequestOptions
        ): HttpResponseFor<ParsingListVersionsResponse> =
            listVersions(ParsingListVersionsParams.none(), requestOptions)
    }
}
