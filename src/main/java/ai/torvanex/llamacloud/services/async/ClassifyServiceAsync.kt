/*
 * Defines classification calls in two forms and implements both: a plain form that returns model
 * objects, and a raw form that returns each model with its HTTP response. The plain implementation
 * forwards each call to the raw layer and maps the future with a closure. The raw layer builds a
 * request under api/v1/classify, sends it with clientOptions.sendAsync and hands the response to a
 * closure for that call. Overloads that take an id set it on a copy of the params, so both routes
 * end in the same params-based method.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.sendAsync
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.classify.*
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** Classifies uploaded files against rules, each a type and its description. */
interface ClassifyServiceAsync {

    /**
     * The implementation creates this layer once and shares it across calls.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a new service with the changed options. The current instance keeps its own.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ClassifyServiceAsync

    fun create(params: ClassifyCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ClassifyCreateResponse>

    fun list(params: ClassifyListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ClassifyListPageAsync>

    /**
     * The same as list with ClassifyListParams.none() and default request options.
     */
    fun list(): CompletableFuture<ClassifyListPageAsync> = list(ClassifyListParams.none())

    fun get(params: ClassifyGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ClassifyGetResponse>

    /**
     * The id is set on a copy made by toBuilder after the other values, so it replaces any id
     * already in params. params itself is not changed.
     */
    fun get(id: String, params: ClassifyGetParams = ClassifyGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
        get(params.toBuilder().id(id).build(), requestOptions)

    fun cancel(params: ClassifyCancelParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ClassifyCancelResponse>

    /**
     * As with get, the given id replaces any id held in params, on a copy.
     */
    fun cancel(id: String, params: ClassifyCancelParams = ClassifyCancelParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
        cancel(params.toBuilder().id(id).build(), requestOptions)

    /** A view of [ClassifyServiceAsync] that gives the raw HTTP response of each call. */
    interface WithRawResponse {

        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun create(params: ClassifyCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ClassifyCreateResponse>>

        fun list(params: ClassifyListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ClassifyListPageAsync>>

        fun list(): CompletableFuture<HttpResponseFor<ClassifyListPageAsync>> = list(ClassifyListParams.none())

        fun get(params: ClassifyGetParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ClassifyGetResponse>>

        // The raw counterpart of get by id, following the same rule that the id argument replaces
        // the one in params.
        fun get(id: String, params: ClassifyGetParams = ClassifyGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
            get(params.toBuilder().id(id).build(), requestOptions)

        fun cancel(params: ClassifyCancelParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ClassifyCancelResponse>>

        fun cancel(id: String, params: ClassifyCancelParams = ClassifyCancelParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
            cancel(params.toBuilder().id(id).build(), requestOptions)
    }
}

class ClassifyServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : ClassifyServiceAsync {

    /**
     * Built on first use and reused by every plain call. withOptions builds a whole new service,
     * which gets a fresh raw layer.
     */
    private val withRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse() = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>) = ClassifyServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Each plain call chains a closure onto the raw future with thenApply. A failed raw call
     * completes the returned future exceptionally without running the closure.
     */
    override fun create(params: ClassifyCreateParams, requestOptions: RequestOptions) =
        withRawResponse.create(params, requestOptions).thenApply(ClassifyServiceAsyncImplCreateClosure)

    override fun list(params: ClassifyListParams, requestOptions: RequestOptions) =
        withRawResponse.list(params, requestOptions).thenApply(ClassifyServiceAsyncImplListClosure)

    override fun get(params: ClassifyGetParams, requestOptions: RequestOptions) =
        withRawResponse.get(params, requestOptions).thenApply(ClassifyServiceAsyncImplGetClosure)

    override fun cancel(params: ClassifyCancelParams, requestOptions: RequestOptions) =
        withRawResponse.cancel(params, requestOptions).thenApply(ClassifyServiceAsyncImplCancelClosure)

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : ClassifyServiceAsync.WithRawResponse {

        // There are four handlers, one per endpoint, each made from the same JSON mapper when this
        // layer is constructed.
        internal val createHandler = ClassifyServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val listHandler = ClassifyServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val cancelHandler = ClassifyServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val getHandler = ClassifyServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>) = WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Create sends a POST to api/v1/classify, with the params' body encoded through the JSON
        // mapper.
        override fun create(params: ClassifyCreateParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body())), requestOptions) { response, options ->
                ClassifyServiceAsyncImplWithRawResponseImplCreateClosure2x1(response, this, options)
            }

        // An empty page size or token is unwrapped to null for putQueryParam. Unlike the other
        // calls, params is also passed to the response closure.
        override fun list(params: ClassifyListParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request("GET").putQueryParam("page_size", params.pageSize().orElse(null)).putQueryParam("page_token", params.pageToken().orElse(null)), requestOptions) { response, options ->
                ClassifyServiceAsyncImplWithRawResponseImplListClosure2x1(response, this, options, params)
            }

        // The required id becomes the one path segment after classify. It is checked before
        // sendAsync runs.
        override fun get(params: ClassifyGetParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request("GET", checkRequired("id", params.id().orElse(null))), requestOptions) { response, options ->
                ClassifyServiceAsyncImplWithRawResponseImplGetClosure2x1(response, this, options)
            }

        override fun cancel(params: ClassifyCancelParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ClassifyCancelResponse>> {
            // The path is api/v1/classify/{id}/cancel, and the id is checked before any body is
            // attached.
            val request = request("POST", checkRequired("id", params.id().orElse(null)), "cancel")
            // The body is applied only when present, through a closure built from the request and
            // this layer.
            params._body().ifPresent { ClassifyServiceAsyncImplWithRawResponseImplCancelRequestClosure1x1(request, this)(it) }
            return clientOptions.sendAsync(request, requestOptions) { response, options -> ClassifyServiceAsyncImplWithRawResponseImplCancelClosure2x1(response, this, options) }
        }

        // The shared prefix of every request here. Extra segments follow it in the order given.
        private fun request(method: String, vararg path: String) = HttpRequest.builder().method(method).addPathSegments("api", "v1", "classify", *path)
    }
}
