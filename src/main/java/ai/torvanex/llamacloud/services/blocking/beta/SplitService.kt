package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.split.SplitCreateParams
import ai.torvanex.llamacloud.models.beta.split.SplitCreateResponse
import ai.torvanex.llamacloud.models.beta.split.SplitGetParams
import ai.torvanex.llamacloud.models.beta.split.SplitGetResponse
import ai.torvanex.llamacloud.models.beta.split.SplitListPage
import ai.torvanex.llamacloud.models.beta.split.SplitListParams

import com.google.errorprone.annotations.MustBeClosed

import java.util.function.Consumer

/** Document Split Operations */
interface SplitService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): SplitService

    /** Split Document */
    fun create(params: SplitCreateParams): SplitCreateResponse =
        create(params, RequestOptions.none())

    /** @see create */
    fun create(
        params: SplitCreateParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SplitCreateResponse

    /** List Document Split Jobs */
    fun list(): SplitListPage = list(SplitListParams.none())

    /** @see list */
    fun list(
        params: SplitListParams = SplitListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SplitListPage

    /** @see list */
    fun list(params: SplitListParams = SplitListParams.none()): SplitListPage =
        list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): SplitListPage =
        list(SplitListParams.none(), requestOptions)

    /** Get Document Split Job */
    fun get(splitJobId: String): SplitGetResponse = get(splitJobId, SplitGetParams.none())

    /** @see get */
    fun get(
        splitJobId: String,
        params: SplitGetParams = SplitGetParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SplitGetResponse = get(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

    /** @see get */
    fun get(
        splitJobId: String,
        params: SplitGetParams = SplitGetParams.none(),
    ): SplitGetResponse = get(splitJobId, params, RequestOptions.none())

    /** @see get */
    fun get(
        params: SplitGetParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): SplitGetResponse

    /** @see get */
    fun get(params: SplitGetParams): SplitGetResponse = get(params, RequestOptions.none())

    /** @see get */
    fun get(splitJobId: String, requestOptions: RequestOptions): SplitGetResponse =
        get(splitJobId, SplitGetParams.none(), requestOptions)

    /**
     * A view of [SplitService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         *
         * The original service is not modified.
         */
        fun withOptions(
            modifier: Consumer<ClientOptions.Builder>
        ): SplitService.WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SplitService.create].
         */
        @MustBeClosed
        fun create(params: SplitCreateParams): HttpResponseFor<SplitCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: SplitCreateParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SplitCreateResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SplitService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<SplitListPage> = list(SplitListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: SplitListParams = SplitListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SplitListPage>

        /** @see list */
        @MustBeClosed
        fun list(
            params: SplitListParams = SplitListParams.none()
        ): HttpResponseFor<SplitListPage> = list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<SplitListPage> =
            list(SplitListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [SplitService.get].
         */
        @MustBeClosed
        fun get(splitJobId: String): HttpResponseFor<SplitGetResponse> =
            get(splitJobId, SplitGetParams.none())

        /** @see get */
        @MustBeClosed
        fun get(
            splitJobId: String,
            params: SplitGetParams = SplitGetParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SplitGetResponse> =
            get(params.toBuilder().splitJobId(splitJobId).build(), requestOptions)

        /** @see get */
        @MustBeClosed
        fun get(
            splitJobId: String,
            params: SplitGetParams = SplitGetParams.none(),
        ): HttpResponseFor<SplitGetResponse> = get(splitJobId, params, RequestOptions.none())

        /** @see get */
        @MustBeClosed
        fun get(
            params: SplitGetParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<SplitGetResponse>

        /** @see get */
        @MustBeClosed
        fun get(params: SplitGetParams): HttpResponseFor<SplitGetResponse> =
            get(params, RequestOptions.none())

        /** @see get */
        @MustBeClosed
        fun get(
            splitJobId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<SplitGetResponse> =
            get(splitJobId, SplitGetParams.none(), requestOptions)
    }
}
