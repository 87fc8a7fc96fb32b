/*
 * Declares the blocking API for retrievers: create, list, get, update, upsert, delete and search,
 * each taking a params object and optional RequestOptions. The overloads that take a retrieverId
 * set it on params.toBuilder() and then call the params-only form, so implementers write only one
 * method per operation. A nested WithRawResponse interface mirrors every operation but returns
 * HttpResponseFor, or HttpResponse for delete. withOptions on either interface returns a view with
 * modified ClientOptions.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.retrievers.CompositeRetrievalResult
import ai.torvanex.llamacloud.models.retrievers.Retriever
import ai.torvanex.llamacloud.models.retrievers.RetrieverCreateParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverDeleteParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverGetParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverListParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverSearchParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverUpdateParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverUpsertParams
import java.util.function.Consumer

/** Retrievers: named searches over one or more pipelines. */
interface RetrieverService {

    /**
     * Gives the raw-response counterpart, whose methods take the same params.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * The modifier receives a ClientOptions.Builder, and the returned service uses the options it
     * yields.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrieverService

    /** Creates a retriever. */
    fun create(params: RetrieverCreateParams, requestOptions: RequestOptions = RequestOptions.none()): Retriever

    /** Lists the retrievers. */
    fun list(params: RetrieverListParams, requestOptions: RequestOptions = RequestOptions.none()): List<Retriever>

    /**
     * Equivalent to list(RetrieverListParams.none(), RequestOptions.none()).
     */
    fun list(): List<Retriever> = list(RetrieverListParams.none())

    /** Gets the retriever of the given id. */
    fun get(params: RetrieverGetParams, requestOptions: RequestOptions = RequestOptions.none()): Retriever

    /**
     * The retrieverId argument is set last on params.toBuilder(), so it replaces any id already in
     * params.
     */
    fun get(
        retrieverId: String,
        params: RetrieverGetParams = RetrieverGetParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): Retriever = get(params.toBuilder().retrieverId(retrieverId).build(), requestOptions)

    /** Updates the retriever of the given id. */
    fun update(params: RetrieverUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): Retriever

    /**
     * Same as get: the given retrieverId takes the place of any id in params, which defaults to
     * RetrieverUpdateParams.none().
     */
    fun update(
        retrieverId: String,
        params: RetrieverUpdateParams = RetrieverUpdateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): Retriever = update(params.toBuilder().retrieverId(retrieverId).build(), requestOptions)

    /** Creates a retriever, or updates the one of the same name. */
    fun upsert(params: RetrieverUpsertParams, requestOptions: RequestOptions = RequestOptions.none()): Retriever

    /** Deletes the retriever of the given id. */
    fun delete(params: RetrieverDeleteParams, requestOptions: RequestOptions = RequestOptions.none())

    /**
     * Same id handling as get; returns nothing, like the params-only delete.
     */
    fun delete(
        retrieverId: String,
        params: RetrieverDeleteParams = RetrieverDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ) = delete(params.toBuilder().retrieverId(retrieverId).build(), requestOptions)

    /** Runs a query through a retriever, or through the pipelines given. */
    fun search(params: RetrieverSearchParams, requestOptions: RequestOptions = RequestOptions.none()): CompositeRetrievalResult

    /** [RetrieverService], giving the raw HTTP response of each method. */
    interface WithRawResponse {

        /**
         * Returns a raw view whose options have been passed through modifier.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns the HttpResponseFor wrapper instead of a Retriever; call parse on it to get the
         * model.
         */
        fun create(params: RetrieverCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<Retriever>

        fun list(params: RetrieverListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<List<Retriever>>

        /**
         * Uses RetrieverListParams.none() with default request options.
         */
        fun list(): HttpResponseFor<List<Retriever>> = list(RetrieverListParams.none())

        fun get(params: RetrieverGetParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<Retriever>

        /**
         * The retrieverId is set last, so it replaces any id in params.
         */
        fun get(
            retrieverId: String,
            params: RetrieverGetParams = RetrieverGetParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<Retriever> = get(params.toBuilder().retrieverId(retrieverId).build(), requestOptions)

        fun update(params: RetrieverUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<Retriever>

        /**
         * Same id handling as the get overload above.
         */
        fun update(
            retrieverId: String,
            params: RetrieverUpdateParams = RetrieverUpdateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<Retriever> = update(params.toBuilder().retrieverId(retrieverId).build(), requestOptions)

        fun upsert(params: RetrieverUpsertParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<Retriever>

        /**
         * Returns a plain HttpResponse because delete has no model to parse.
         */
        fun delete(params: RetrieverDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponse

        /**
         * The retrieverId replaces any id in params before the call is passed on.
         */
        fun delete(
            retrieverId: String,
            params: RetrieverDeleteParams = RetrieverDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponse = delete(params.toBuilder().retrieverId(retrieverId).build(), requestOptions)

        /**
         * The wrapper's parse yields the CompositeRetrievalResult that RetrieverService.search
         * returns.
         */
        fun search(
            params: RetrieverSearchParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<CompositeRetrievalResult>
    }
}
