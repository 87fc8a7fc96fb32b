/*
 * Declares the asynchronous index API in two views. The main interface completes futures with
 * parsed models; WithRawResponse completes them with HTTP responses, wrapped in HttpResponseFor
 * for all but delete. Every indexId overload copies its params with toBuilder, sets the ID and
 * forwards, so implementations supply only the params forms. list defaults both params and
 * requestOptions to none, so it can be called with no arguments.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.indexes.IndexCreateParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexCreateResponse
import ai.torvanex.llamacloud.models.beta.indexes.IndexDeleteParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexGetParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexGetResponse
import ai.torvanex.llamacloud.models.beta.indexes.IndexListPageAsync
import ai.torvanex.llamacloud.models.beta.indexes.IndexListParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexSyncParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexSyncResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Create, list, get, delete and sync indexes. */
interface IndexServiceAsync {

    /**
     * Gives the same operations, with futures of raw HTTP responses instead of models.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Gives a service whose client options are these changed by modifier.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): IndexServiceAsync

    /** Create a new index. */
    fun create(params: IndexCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<IndexCreateResponse>

    /** List indexes. */
    fun list(params: IndexListParams = IndexListParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<IndexListPageAsync>

    /** Delete an index. */
    fun delete(params: IndexDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Void?>

    /**
     * indexId is set on a copy after the other params, so it overrides any ID that params already
     * holds. The return type is inferred from the params form.
     */
    fun delete(indexId: String, params: IndexDeleteParams = IndexDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
        delete(params.toBuilder().indexId(indexId).build(), requestOptions)

    /** Get an index. */
    fun get(params: IndexGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<IndexGetResponse>

    /**
     * For example, get("i1") sends IndexGetParams.none() with indexId set to i1.
     */
    fun get(indexId: String, params: IndexGetParams = IndexGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
        get(params.toBuilder().indexId(indexId).build(), requestOptions)

    /** Sync an index: it then holds the text of its files. */
    fun sync(params: IndexSyncParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<IndexSyncResponse>

    /**
     * As with delete and get, the given ID replaces any in params.
     */
    fun sync(indexId: String, params: IndexSyncParams = IndexSyncParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
        sync(params.toBuilder().indexId(indexId).build(), requestOptions)

    /** A view of [IndexServiceAsync] that gives the raw HTTP response of each method. */
    interface WithRawResponse {

        // Gives a raw view whose client options are these changed by modifier.
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun create(params: IndexCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<IndexCreateResponse>>

        fun list(params: IndexListParams = IndexListParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<IndexListPageAsync>>

        // Raw delete yields a plain HttpResponse, as there is no model to parse.
        fun delete(params: IndexDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponse>

        // Same rule as the main delete(indexId): the given ID replaces any in params.
        fun delete(indexId: String, params: IndexDeleteParams = IndexDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
            delete(params.toBuilder().indexId(indexId).build(), requestOptions)

        fun get(params: IndexGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<IndexGetResponse>>

        // Same ID rule as the other overloads.
        fun get(indexId: String, params: IndexGetParams = IndexGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
            get(params.toBuilder().indexId(indexId).build(), requestOptions)

        fun sync(params: IndexSyncParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<IndexSyncResponse>>

        // Same ID rule as the other overloads.
        fun sync(indexId: String, params: IndexSyncParams = IndexSyncParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
            sync(params.toBuilder().indexId(indexId).build(), requestOptions)
    }
}
