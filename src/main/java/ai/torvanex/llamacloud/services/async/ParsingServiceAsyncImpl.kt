/*
 * Implements the asynchronous parsing-job operations against the api/v1/parsing routes. Each typed
 * method asks a lazily built raw view for a wrapped response and parses it in a thenApply step.
 * The raw view only shapes an unbuilt request builder, then hands it to sendAsync together with
 * the caller's request options. sendAsync calls back with the response and the options it passes
 * on, and from these a per-method supplier is made. Job ids are required path segments and are
 * checked before the request is handed on.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.jsonHandler
import ai.torvanex.llamacloud.core.sendAsync
import ai.torvanex.llamacloud.models.parsing.ParsingCancelParams
import ai.torvanex.llamacloud.models.parsing.ParsingCancelResponse
import ai.torvanex.llamacloud.models.parsing.ParsingCreateParams
import ai.torvanex.llamacloud.models.parsing.ParsingCreateResponse
import ai.torvanex.llamacloud.models.parsing.ParsingGetParams
import ai.torvanex.llamacloud.models.parsing.ParsingGetResponse
import ai.torvanex.llamacloud.models.parsing.ParsingListPageAsync
import ai.torvanex.llamacloud.models.parsing.ParsingListParams
import ai.torvanex.llamacloud.models.parsing.ParsingListVersionsParams
import ai.torvanex.llamacloud.models.parsing.ParsingListVersionsResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class ParsingServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : ParsingServiceAsync {

    /**
     * Created on first access and reused by all typed calls of this instance.
     */
    private val withRawResponse: ParsingServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): ParsingServiceAsync.WithRawResponse = withRawResponse

    /**
     * Returns a new service built from a builder copy of the options with the modifier applied.
     * This instance keeps its own options and raw view.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ParsingServiceAsync =
        ParsingServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * If parse throws, the returned future completes exceptionally because the call runs inside
     * thenApply.
     */
    override fun create(params: ParsingCreateParams, requestOptions: RequestOptions): CompletableFuture<ParsingCreateResponse> =
        withRawResponse().create(params, requestOptions).thenApply { it.parse() }

    override fun list(params: ParsingListParams, requestOptions: RequestOptions): CompletableFuture<ParsingListPageAsync> =
        withRawResponse().list(params, requestOptions).thenApply { it.parse() }

    override fun cancel(params: ParsingCancelParams, requestOptions: RequestOptions): CompletableFuture<ParsingCancelResponse> =
        withRawResponse().cancel(params, requestOptions).thenApply { it.parse() }

    override fun get(params: ParsingGetParams, requestOptions: RequestOptions): CompletableFuture<ParsingGetResponse> =
        withRawResponse().get(params, requestOptions).thenApply { it.parse() }

    override fun listVersions(
        params: ParsingListVersionsParams,
        requestOptions: RequestOptions,
    ): CompletableFuture<ParsingListVersionsResponse> = withRawResponse().listVersions(params, requestOptions).thenApply { it.parse() }

    /**
     * Raw view whose methods return wrapped responses. Parsing is left to the typed layer above.
     */
    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : ParsingServiceAsync.WithRawResponse {

        /**
         * Handlers are built once per raw view from the client's JSON mapper. withOptions below
         * creates a new view and so a new set of handlers.
         */
        internal val createHandler = CreateResponseHandler(clientOptions.jsonMapper())
        internal val listHandler = ListPageResponseHandler(clientOptions.jsonMapper())
        internal val cancelHandler = CancelResponseHandler(clientOptions.jsonMapper())
        internal val getHandler = GetResponseHandler(clientOptions.jsonMapper())
        internal val listVersionsHandler = jsonHandler(clientOptions.jsonMapper(), ListVersionsResponseTypeRef())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ParsingServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(
            params: ParsingCreateParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ParsingCreateResponse>> {
            // The body is the params body wrapped with the client's JSON mapper and posted to
            // api/v1/parsing. The builder is passed to sendAsync unbuilt.
            val request = request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.sendAsync(request, requestOptions) { response, options -> CreateResponseSupplier(response, this, options) }
        }

        override fun list(params: ParsingListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ParsingListPageAsync>> {
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // Page size and token are passed as null when absent. Of the suppliers here, only the
            // list supplier also receives params.
            return clientOptions.sendAsync(request, requestOptions) { response, options -> ListPageResponseSupplier(response, this, options, params) }
        }

        override fun cancel(
            params: ParsingCancelParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ParsingCancelResponse>> {
            // The path is api/v1/parsing/{jobId}/cancel. The id goes through checkRequired under
            // the name jobId before anything is handed to sendAsync.
            val request = request("POST", jobId(params.jobId().orElse(null)), "cancel")
            // The body setter runs only when params carry a body, and it works on the builder
            // before sendAsync receives it.
            params._body().ifPresent(CancelRequestBodySetter(request, this))
            return clientOptions.sendAsync(request, requestOptions) { response, options -> CancelResponseSupplier(response, this, options) }
        }

        override fun get(params: ParsingGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ParsingGetResponse>> {
            // expand values are joined with commas, so [a, b] becomes "a,b". An empty list joins
            // to an empty string, which ifEmpty turns into null.
            val request = request("GET", jobId(params.jobId().orElse(null)))
                .putQueryParam("expand", params.expand().joinToString(",").ifEmpty { null })
            return clientOptions.sendAsync(request, requestOptions) { response, options -> GetResponseSupplier(response, this, options) }
        }

        /**
         * Requests GET api/v1/parsing/versions and wraps the reply in a
         * ListVersionsResponseSupplier.
         */
        override fun listVersions(
            params: ParsingListVersionsParams,
            requestOptions: RequestOptions,
        ): CompletableFuture<HttpResponseFor<ParsingListVersionsResponse>> =
            clientOptions.sendAsync(request("GET", "versions"), requestOptions) { response, options -> ListVersionsResponseSupplier(response, this, options) }

        /**
         * Every route begins with api, v1, parsing, and the vararg segments follow in the order
         * given.
         */
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "parsing", *path)

        /**
         * Shared by cancel and get to check the job id under the name jobId.
         */
        private fun jobId(jobId: String?) = checkRequired("jobId", jobId)
    }
}
