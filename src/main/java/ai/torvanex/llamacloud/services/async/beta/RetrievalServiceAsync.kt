package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalFindPageAsync
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalFindParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalGrepPageAsync
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalGrepParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalReadParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalReadResponse
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveResponse

import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Read, search, grep, and retrieve content from an index. */
interface RetrievalServiceAsync {

    /**
     * Returns a view of this service that provides access to raw HTTP responses for each method.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the provided [ClientOptions] applied.
     *
     * The original service is not modified.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrievalServiceAsync

    /** Retrieve relevant content from the index. */
    fun retrieve(params: RetrievalRetrieveParams): CompletableFuture<RetrievalRetrieveResponse> =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: RetrievalRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<RetrievalRetrieveResponse>

    /**
     * Search for files using file path patterns.
     *
     * Returns matching file paths.
     */
    fun find(params: RetrievalFindParams): CompletableFuture<RetrievalFindPageAsync> =
        find(params, RequestOptions.none())

    /** @see find */
    fun find(
        params: RetrievalFindParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<RetrievalFindPageAsync>

    /**
     * Search chunk text across indexed files using a regex pattern.
     *
     * Returns paginated matching chunks.
     */
    fun grep(params: RetrievalGrepParams): CompletableFuture<RetrievalGrepPageAsync> =
        grep(params, RequestOptions.none())

    /** @see grep */
    fun grep(
        params: RetrievalGrepParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<RetrievalGrepPageAsync>

    /** Read specific line ranges from file(s). */
    fun read(params: RetrievalReadParams): CompletableFuture<RetrievalReadResponse> =
        read(params, RequestOptions.none())

    /** @see read */
    fun read(
        params: RetrievalReadParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<RetrievalReadResponse>

    /**
     * A view of [RetrievalServiceAsync] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {

        /**
         * Returns a view of this service with the provided [ClientOptions] applied to
         * [WithRawResponse].
         *
         * The original service is not modified.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [RetrievalServiceAsync.retrieve].
         */
        fun retrieve(
            params: RetrievalRetrieveParams
        ): CompletableFuture<HttpResponseFor<RetrievalRetrieveResponse>> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        fun retrieve(
            params: RetrievalRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<RetrievalRetrieveResponse>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [RetrievalServiceAsync.find].
         */
        fun find(
            params: RetrievalFindParams
        ): CompletableFuture<HttpResponseFor<RetrievalFindPageAsync>> =
            find(params, RequestOptions.none())

        /** @see find */
        fun find(
            params: RetrievalFindParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<RetrievalFindPageAsync>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [RetrievalServiceAsync.grep].
         */
        fun grep(
            params: RetrievalGrepParams
        ): CompletableFuture<HttpResponseFor<RetrievalGrepPageAsync>> =
            grep(params, RequestOptions.none())

        /** @see grep */
        fun grep(
            params: RetrievalGrepParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<RetrievalGrepPageAsync>>

        /**
         * Returns a raw HTTP response, but is otherwise the same as
         * [RetrievalServiceAsync.read].
         */
        fun read(
            params: RetrievalReadParams
        ): CompletableFuture<HttpResponseFor<RetrievalReadResponse>> =
            read(params, RequestOptions.none())

        /** @see read */
        fun read(
            params: RetrievalReadParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<RetrievalReadResponse>>
    }
}
