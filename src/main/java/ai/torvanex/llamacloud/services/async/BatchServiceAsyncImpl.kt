/*
 * Sends batch requests over HTTP and turns their responses into model objects, in two layers.
 * WithRawResponseImpl builds each request under api/v1/batches, sends it through
 * clientOptions.sendAsync and hands the response to a parser. The outer class calls that layer and
 * maps each future with a second parser to the plain model. In both layers, withOptions returns a
 * new instance built from changed options and leaves the current one as it was.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.sendAsync
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.batches.BatchCancelParams
import ai.torvanex.llamacloud.models.batches.BatchCancelResponse
import ai.torvanex.llamacloud.models.batches.BatchCreateParams
import ai.torvanex.llamacloud.models.batches.BatchCreateResponse
import ai.torvanex.llamacloud.models.batches.BatchGetParams
import ai.torvanex.llamacloud.models.batches.BatchGetResponse
import ai.torvanex.llamacloud.models.batches.BatchListPageAsync
import ai.torvanex.llamacloud.models.batches.BatchListParams
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class BatchServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : BatchServiceAsync {

    /**
     * Created on first use and then shared by every call on this instance. A service made by
     * withOptions gets its own.
     */
    private val withRawResponse: BatchServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): BatchServiceAsync.WithRawResponse = withRawResponse

    /**
     * The modifier is applied to a copy of the options, and the new service's raw layer is built
     * from that copy.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): BatchServiceAsync =
        BatchServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Each plain call chains a parser onto the raw call's future with thenApply. A failed request
     * completes the returned future exceptionally, and the parser never runs.
     */
    override fun create(params: BatchCreateParams, requestOptions: RequestOptions): CompletableFuture<BatchCreateResponse> =
        withRawResponse().create(params, requestOptions).thenApply(BatchCreateResponseParser)

    override fun list(params: BatchListParams, requestOptions: RequestOptions): CompletableFuture<BatchListPageAsync> =
        withRawResponse().list(params, requestOptions).thenApply(BatchListPageParser)

    override fun cancel(params: BatchCancelParams, requestOptions: RequestOptions): CompletableFuture<BatchCancelResponse> =
        withRawResponse().cancel(params, requestOptions).thenApply(BatchCancelResponseParser)

    override fun get(params: BatchGetParams, requestOptions: RequestOptions): CompletableFuture<BatchGetResponse> =
        withRawResponse().get(params, requestOptions).thenApply(BatchGetResponseParser)

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        BatchServiceAsync.WithRawResponse {

        // There is one handler per endpoint, each built from the same JSON mapper when the raw
        // layer is created.
        internal val createHandler = BatchCreateResponseHandler(clientOptions.jsonMapper())
        internal val listHandler = BatchListPageResponseHandler(clientOptions.jsonMapper())
        internal val cancelHandler = BatchCancelResponseHandler(clientOptions.jsonMapper())
        internal val getHandler = BatchGetResponseHandler(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): BatchServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: BatchCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<BatchCreateResponse>> {
            // The body is the params' body map, passed with the JSON mapper to
            // HttpRequestBodiesJsonClosure.
            val request = request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> BatchCreateRawResponseParser(r, this, o) }
        }

        override fun list(params: BatchListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<BatchListPageAsync>> {
            // Each empty Optional is unwrapped to null before it is passed to putQueryParam.
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // Only this parser also receives params, alongside the response, this layer and the
            // options.
            return clientOptions.sendAsync(request, requestOptions) { r, o -> BatchListRawResponseParser(r, this, o, params) }
        }

        override fun cancel(params: BatchCancelParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<BatchCancelResponse>> {
            // The path becomes api/v1/batches/{batchId}/cancel. The ID goes through checkRequired
            // before anything is sent, because the path needs a non-null String.
            val request = request("POST", batchId(params.batchId().orElse(null)), "cancel")
            // A cancel body is applied through BatchCancelRequestBodySetter only when present.
            // With none, the setter is never called.
            params._body().ifPresent { BatchCancelRequestBodySetter(request, this)(it) }
            return clientOptions.sendAsync(request, requestOptions) { r, o -> BatchCancelRawResponseParser(r, this, o) }
        }

        override fun get(params: BatchGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<BatchGetResponse>> {
            // Uses the same path as cancel without the trailing segment, and attaches no body.
            return clientOptions.sendAsync(request("GET", batchId(params.batchId().orElse(null))), requestOptions) { r, o -> BatchGetRawResponseParser(r, this, o) }
        }

        // Every request starts from the api, v1 and batches segments. Extra segments, such as an
        // ID, are appended after them in the order given.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "batches", *path)

        private fun batchId(batchId: String?) = checkRequired("batchId", batchId)
    }
}
