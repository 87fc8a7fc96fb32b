package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalFindPage
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalFindParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalGrepPage
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalGrepParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalReadParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalReadResponse
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveResponse

import com.google.errorprone.annotations.MustBeClosed

import java.util.function.Consumer

interface RetrievalService {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrievalService

    fun retrieve(params: RetrievalRetrieveParams): RetrievalRetrieveResponse =
        retrieve(params, RequestOptions.none())

    fun retrieve(
        params: RetrievalRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): RetrievalRetrieveResponse

    fun find(params: RetrievalFindParams): RetrievalFindPage = find(params, RequestOptions.none())

    fun find(
        params: RetrievalFindParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): RetrievalFindPage

    fun grep(params: RetrievalGrepParams): RetrievalGrepPage = grep(params, RequestOptions.none())

    fun grep(
        params: RetrievalGrepParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): RetrievalGrepPage

    fun read(params: RetrievalReadParams): RetrievalReadResponse = read(params, RequestOptions.none())

    fun read(
        params: RetrievalReadParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): RetrievalReadResponse

    /**
     * A view of [RetrievalService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [RetrievalService.retrieve].
         */
        @MustBeClosed
        fun retrieve(params: RetrievalRetrieveParams): HttpResponseFor<RetrievalRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        @MustBeClosed
        fun retrieve(
            params: RetrievalRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<RetrievalRetrieveResponse>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [RetrievalService.find].
         */
        @MustBeClosed
        fun find(params: RetrievalFindParams): HttpResponseFor<RetrievalFindPage> =
            find(params, RequestOptions.none())

        @MustBeClosed
        fun find(
            params: RetrievalFindParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<RetrievalFindPage>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [RetrievalService.grep].
         */
        @MustBeClosed
        fun grep(params: RetrievalGrepParams): HttpResponseFor<RetrievalGrepPage> =
            grep(params, RequestOptions.none())

        @MustBeClosed
        fun grep(
            params: RetrievalGrepParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<RetrievalGrepPage>

        /**
         * Returns a raw HTTP response, but is otherwise the same as [RetrievalService.read].
         */
        @MustBeClosed
        fun read(params: RetrievalReadParams): HttpResponseFor<RetrievalReadResponse> =
            read(params, RequestOptions.none())

        @MustBeClosed
        fun read(
            params: RetrievalReadParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<RetrievalReadResponse>
    }
}
