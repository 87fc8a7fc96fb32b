/*
 * Implements IndexServiceAsync by sending each call through its raw view. The raw view builds
 * requests under api/v1/beta/indexes, sends them and hands each response to a per-call block. The
 * outer methods map the raw futures to models with thenApply, or delete to a Void? future with
 * thenAccept. The raw view keeps one handler per operation, built from its own JSON mapper.
 * withOptions at either level constructs a new object over copied options.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.sendAsync
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.emptyHandler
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

class IndexServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : IndexServiceAsync {

    /**
     * Lazily built once and shared by all calls on this instance.
     */
    private val withRawResponse: IndexServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): IndexServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): IndexServiceAsync =
        IndexServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * On a failed raw future, thenApply skips IndexServiceAsyncImplCreateClosure and the failure
     * passes through.
     */
    override fun create(params: IndexCreateParams, requestOptions: RequestOptions): CompletableFuture<IndexCreateResponse> =
        withRawResponse().create(params, requestOptions).thenApply(IndexServiceAsyncImplCreateClosure)

    override fun list(params: IndexListParams, requestOptions: RequestOptions): CompletableFuture<IndexListPageAsync> =
        withRawResponse().list(params, requestOptions).thenApply(IndexServiceAsyncImplListClosure)

    /**
     * Completes with null once IndexServiceAsyncImplDeleteClosure has taken the response.
     */
    override fun delete(params: IndexDeleteParams, requestOptions: RequestOptions): CompletableFuture<Void?> =
        withRawResponse().delete(params, requestOptions).thenAccept(IndexServiceAsyncImplDeleteClosure)

    override fun get(params: IndexGetParams, requestOptions: RequestOptions): CompletableFuture<IndexGetResponse> =
        withRawResponse().get(params, requestOptions).thenApply(IndexServiceAsyncImplGetClosure)

    override fun sync(params: IndexSyncParams, requestOptions: RequestOptions): CompletableFuture<IndexSyncResponse> =
        withRawResponse().sync(params, requestOptions).thenApply(IndexServiceAsyncImplSyncClosure)

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        IndexServiceAsync.WithRawResponse {

        // Created with the view, so a view from withOptions parses with its own mapper.
        internal val createHandler = WithRawResponseIndexCreateHandler(clientOptions.jsonMapper())
        internal val listHandler = WithRawResponseIndexListPageHandler(clientOptions.jsonMapper())
        // Delete parses no model and uses the shared emptyHandler.
        internal val deleteHandler = emptyHandler
        internal val getHandler = WithRawResponseIndexGetHandler(clientOptions.jsonMapper())
        internal val syncHandler = WithRawResponseIndexSyncHandler(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): IndexServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: IndexCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<IndexCreateResponse>> {
            // POSTs to the index collection with params._body() serialized by this view's mapper.
            val request = request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> WithRawResponseCreateBlock(r, this, o) }
        }

        override fun list(params: IndexListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<IndexListPageAsync>> {
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // list is the only call whose block also receives params.
            return clientOptions.sendAsync(request, requestOptions) { r, o -> WithRawResponseListBlock(r, this, o, params) }
        }

        override fun delete(params: IndexDeleteParams, requestOptions: RequestOptions): CompletableFuture<HttpResponse> {
            // The ID is checked while the request is built, before anything is sent; index "i1"
            // gives api/v1/beta/indexes/i1.
            val request = request("DELETE", indexId(params.indexId().orElse(null)))
            // A body is added only when params._body() is present.
            params._body().ifPresent { WithRawResponseDeleteRequestBodyBlock(request, this)(it) }
            // WithRawResponseDeleteBlock runs on the response, which is then passed on as the same
            // object. An exception from the block fails the future.
            return clientOptions.executeAsync(request.build())
                .thenApply { it.also { WithRawResponseDeleteBlock(it, this)() } }
        }

        override fun get(params: IndexGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<IndexGetResponse>> =
            clientOptions.sendAsync(request("GET", indexId(params.indexId().orElse(null))), requestOptions) { r, o -> WithRawResponseGetBlock(r, this, o) }

        override fun sync(params: IndexSyncParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<IndexSyncResponse>> {
            // For index "i1" the path is api/v1/beta/indexes/i1/sync.
            val request = request("POST", indexId(params.indexId().orElse(null)), "sync")
            // Unlike delete, this block is called on every sync, with params._body() passed
            // directly. It runs before sendAsync, so whatever it sets on the builder is in place
            // when the request is sent.
            WithRawResponseSyncRequestBodyBlock(request, this)(params._body())
            return clientOptions.sendAsync(request, requestOptions) { r, o -> WithRawResponseSyncBlock(r, this, o) }
        }

        // Extra segments follow the fixed prefix in order, so request("POST") addresses the
        // collection.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "beta", "indexes", *path)

        // Every per-index call checks its ID here, under the name "indexId".
        private fun indexId(indexId: String?) = checkRequired("indexId", indexId)
    }
}
