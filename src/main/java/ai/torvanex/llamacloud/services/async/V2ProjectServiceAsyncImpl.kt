/*
 * Implements the asynchronous v2 projects service with list and get, both sent under
 * api/v2/projects. The outer methods delegate to WithRawResponseImpl and map its HttpResponseFor
 * results through closures. The raw view reads each response with a JSON handler built from a
 * Jackson type reference and passes read a lambda that calls validate() on its argument. A list
 * result is wrapped into a V2ProjectListPageAsync that carries a fresh service over the same
 * options, along with the original params.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.read
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.jsonHandler
import ai.torvanex.llamacloud.core.http.parseable
import ai.torvanex.llamacloud.models.v2projects.V2ProjectGetParams
import ai.torvanex.llamacloud.models.v2projects.V2ProjectGetResponse
import ai.torvanex.llamacloud.models.v2projects.V2ProjectListPageAsync
import ai.torvanex.llamacloud.models.v2projects.V2ProjectListPageResponse
import ai.torvanex.llamacloud.models.v2projects.V2ProjectListParams
import com.fasterxml.jackson.core.type.TypeReference
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class V2ProjectServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : V2ProjectServiceAsync {

    /**
     * Built on first use and reused, so both outer methods share one raw view.
     */
    private val withRawResponse: V2ProjectServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): V2ProjectServiceAsync.WithRawResponse = withRawResponse

    /**
     * The new service wraps options built by applying the modifier to a builder taken from the
     * current ones.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): V2ProjectServiceAsync =
        V2ProjectServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun list(params: V2ProjectListParams, requestOptions: RequestOptions): CompletableFuture<V2ProjectListPageAsync> =
        withRawResponse().list(params, requestOptions).thenApply(V2ProjectServiceAsyncImplListClosure)

    override fun get(params: V2ProjectGetParams, requestOptions: RequestOptions): CompletableFuture<V2ProjectGetResponse> =
        withRawResponse().get(params, requestOptions).thenApply(V2ProjectServiceAsyncImplGetClosure)

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        V2ProjectServiceAsync.WithRawResponse {

        // Anonymous TypeReference subclasses keep the full generic type for Jackson, and each
        // handler is built once per view from the client's mapper.
        private val listHandler = jsonHandler(clientOptions.jsonMapper(), object : TypeReference<V2ProjectListPageResponse>() {})
        private val getHandler = jsonHandler(clientOptions.jsonMapper(), object : TypeReference<V2ProjectGetResponse>() {})

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): V2ProjectServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Only the page_size and page_token query parameters are sent, and an absent value is
        // passed on as null.
        override fun list(params: V2ProjectListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<V2ProjectListPageAsync>> {
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // read gets the list handler and the validate callback, and thenApply then turns the
            // response for the raw page body into one for a V2ProjectListPageAsync through
            // parseable.
            return clientOptions.read(request, requestOptions, listHandler) { it.validate() }.thenApply { response ->
                response.parseable {
                    // The page is assembled inside the block given to parseable, so
                    // response.parse() is called from there. The page holds a new
                    // V2ProjectServiceAsyncImpl over these options, the stream handler executor,
                    // the original params and the parsed response.
                    V2ProjectListPageAsync.builder()
                        .service(V2ProjectServiceAsyncImpl(clientOptions))
                        .streamHandlerExecutor(clientOptions.streamHandlerExecutor())
                        .params(params)
                        .response(response.parse())
                        .build()
                }
            }
        }

        // For projectId "p1" this is GET on api/v2/projects/p1, and an absent id is handed to
        // checkRequired as null under the name projectId.
        override fun get(params: V2ProjectGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<V2ProjectGetResponse>> =
            clientOptions.read(request("GET", checkRequired("projectId", params.projectId().orElse(null))), requestOptions, getHandler) { it.validate() }

        // The vararg appends any extra segments after the fixed api/v2/projects prefix.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v2", "projects", *path)
    }
}
