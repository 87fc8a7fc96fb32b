/*
 * Implements the asynchronous split-job calls: create, list and get. The raw layer builds requests
 * under api/v1/beta/split and sends them. create and get go through the read helper with their
 * handlers and a validate step, and list goes through sendAsync with a page factory that also gets
 * the params. The outer service forwards to its lazily created raw view and turns each
 * HttpResponseFor into the model with a parser object constructed for that call.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.read
import ai.torvanex.llamacloud.core.sendAsync
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.split.SplitCreateParams
import ai.torvanex.llamacloud.models.beta.split.SplitCreateResponse
import ai.torvanex.llamacloud.models.beta.split.SplitGetParams
import ai.torvanex.llamacloud.models.beta.split.SplitGetResponse
import ai.torvanex.llamacloud.models.beta.split.SplitListPageAsync
import ai.torvanex.llamacloud.models.beta.split.SplitListParams
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class SplitServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : SplitServiceAsync {

    private val withRawResponse: SplitServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): SplitServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SplitServiceAsync =
        SplitServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * A new parser instance is constructed for every call and applied once the raw response
     * completes.
     */
    override fun create(params: SplitCreateParams, requestOptions: RequestOptions): CompletableFuture<SplitCreateResponse> =
        withRawResponse().create(params, requestOptions).thenApply(SplitCreateResponseParser())

    override fun list(params: SplitListParams, requestOptions: RequestOptions): CompletableFuture<SplitListPageAsync> =
        withRawResponse().list(params, requestOptions).thenApply(SplitListPageAsyncParser())

    override fun get(params: SplitGetParams, requestOptions: RequestOptions): CompletableFuture<SplitGetResponse> =
        withRawResponse().get(params, requestOptions).thenApply(SplitGetResponseParser())

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : SplitServiceAsync.WithRawResponse {

        // The handlers use this view's JSON mapper, so a view made by withOptions reads responses
        // with the mapper from its own options.
        internal val createHandler = SplitCreateResponseHandler(clientOptions.jsonMapper())
        internal val listHandler = SplitListPageResponseHandler(clientOptions.jsonMapper())
        internal val getHandler = SplitGetResponseHandler(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SplitServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: SplitCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<SplitCreateResponse>> {
            val request = request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            // validate is passed to read as its final lambda, alongside the create handler.
            return clientOptions.read(request, requestOptions, createHandler) { it.validate() }
        }

        override fun list(params: SplitListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<SplitListPageAsync>> {
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // The page factory receives the response, this view, the request options and the
            // original params.
            return clientOptions.sendAsync(request, requestOptions) { r, o -> SplitListPageFactory(r, this, o, params) }
        }

        // splitJobId is checked while the path is built, before read is called, so a failure there
        // is raised directly rather than through the future. The path is
        // api/v1/beta/split/{splitJobId}.
        override fun get(params: SplitGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<SplitGetResponse>> =
            clientOptions.read(request("GET", checkRequired("splitJobId", params.splitJobId().orElse(null))), requestOptions, getHandler) { it.validate() }

        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "beta", "split", *path)
    }
}
