/*
 * Declares the retriever operations twice. One set returns parsed values in futures; the other,
 * under WithRawResponse, returns the HTTP response together with its parsed value. Overloads that
 * take a retrieverId, or nothing at all, fill in the params and defaults and then call the params
 * form, so an implementation supplies only the params-based methods. Every requestOptions defaults
 * to RequestOptions.none().
 */
package ai.torvanex.llamacloud.services.async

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
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Retrievers: named searches over one or more pipelines. */
interface RetrieverServiceAsync {

    /**
     * Gives the same operations returning raw responses; the typed calls in
     * RetrieverServiceAsyncImpl go through this view.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * The modifier receives a ClientOptions builder, and the returned service uses the options it
     * builds.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): RetrieverServiceAsync

    /** Creates a retriever. */
    fun create(params: RetrieverCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Retriever>

    /** Lists the retrievers. */
    fun list(params: RetrieverListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<List<Retriever>>

    /**
     * Lists with RetrieverListParams.none() and the default request options.
     */
    fun list(): CompletableFuture<List<Retriever>> = list(RetrieverListParams.none())

    /** Gets the retriever of the given id. */
    fun get(params: RetrieverGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Retriever>

    /**
     * The retrieverId argument is set on params.toBuilder() after the values already in params, so
     * it replaces any id they carried. For "r1" the call runs as get with retrieverId r1.
     */
    fun get(
        retrieverId: String,
        params: RetrieverGetParams = RetrieverGetParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<Retriever> = get(params.toBuilder().retrieverId(retrieverId).build(), requestOptions)

    /** Updates the retriever of the given id. */
    fun update(params: RetrieverUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Retriever>

    /**
     * Same pattern as get: the id is set last on the builder, and then the params form of update
     * runs.
     */
    fun update(
        retrieverId: String,
        params: RetrieverUpdateParams = RetrieverUpdateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<Retriever> = update(params.toBuilder().retrieverId(retrieverId).build(), requestOptions)

    /** Creates a retriever, or updates the one of the same name. */
    fun upsert(params: RetrieverUpsertParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Retriever>

    /** Deletes the retriever of the given id. */
    fun delete(params: RetrieverDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Void?>

    /**
     * Same pattern as get; like the params form, the future yields no value.
     */
    fun delete(
        retrieverId: String,
        params: RetrieverDeleteParams = RetrieverDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): CompletableFuture<Void?> = delete(params.toBuilder().retrieverId(retrieverId).build(), requestOptions)

    /** Runs a query through a retriever, or through the pipelines given. */
    fun search(params: RetrieverSearchParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<CompositeRetrievalResult>

    /** [RetrieverServiceAsync], giving the raw HTTP response of each method. */
    interface WithRawResponse {

        // Mirrors the outer withOptions, returning a raw view over the edited options.
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        // Each raw method gives HttpResponseFor, keeping the HTTP response next to the value to be
        // parsed.
        fun create(params: RetrieverCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<Retriever>>

        fun list(params: RetrieverListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<List<Retriever>>>

        // The raw form of the no-argument list, with the same defaults as the outer list().
        fun list(): CompletableFuture<HttpResponseFor<List<Retriever>>> = list(RetrieverListParams.none())

        fun get(params: RetrieverGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<Retriever>>

        // Sets retrieverId last on the builder before delegating, as the outer get overload does.
        fun get(
            retrieverId: String,
            params: RetrieverGetParams = RetrieverGetParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<Retriever>> = get(params.toBuilder().retrieverId(retrieverId).build(), requestOptions)

        fun update(params: RetrieverUpdateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<Retriever>>

        // Delegates to the params form of raw update with the id set last on the builder.
        fun update(
            retrieverId: String,
            params: RetrieverUpdateParams = RetrieverUpdateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<Retriever>> = update(params.toBuilder().retrieverId(retrieverId).build(), requestOptions)

        fun upsert(params: RetrieverUpsertParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<Retriever>>

        // Delete has no parsed body at this layer: it returns a plain HttpResponse, not
        // HttpResponseFor.
        fun delete(params: RetrieverDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponse>

        // Delegates with the id set on the builder, like the other id overloads.
        fun delete(
            retrieverId: String,
            params: RetrieverDeleteParams = RetrieverDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponse> = delete(params.toBuilder().retrieverId(retrieverId).build(), requestOptions)

        // No retrieverId overload exists for search, since the id is optional there. The
        // implementation adds the id to the path only when it is present.
        fun search(
            params: RetrieverSearchParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): CompletableFuture<HttpResponseFor<CompositeRetrievalResult>>
    }
}
