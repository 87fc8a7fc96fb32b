/*
 * Sends classification requests over HTTP and turns the responses into model objects.
 * ClassifyService declares each call twice: the plain form returns the parsed value, and the
 * WithRawResponse form returns an HttpResponseFor that wraps it. ClassifyServiceImpl answers each
 * plain call by running the same call on its lazily built WithRawResponseImpl and calling parse()
 * on the result, so requests are built in one place. Every request goes under the path
 * api/v1/classify, and both classes work from one ClientOptions, which supplies the JSON mapper
 * and the executeParsed and send helpers.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.executeParsed
import ai.torvanex.llamacloud.core.send
import ai.torvanex.llamacloud.core.http.*
import ai.torvanex.llamacloud.models.classify.*
import java.util.function.Consumer

/** Classifies uploaded files against rules, each a type and its description. */
interface ClassifyService {

    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ClassifyService

    /** Starts a classification of a file. */
    fun create(params: ClassifyCreateParams, requestOptions: RequestOptions = RequestOptions.none()): ClassifyCreateResponse

    /** Lists the classifications, a page at a time. */
    fun list(params: ClassifyListParams, requestOptions: RequestOptions = RequestOptions.none()): ClassifyListPage

    fun list(): ClassifyListPage = list(ClassifyListParams.none())

    /** Gets a classification, with its result once it is done. */
    fun get(params: ClassifyGetParams, requestOptions: RequestOptions = RequestOptions.none()): ClassifyGetResponse

    /**
     * Sets id on a builder copy of params, so any id already in params is replaced. For example,
     * get("c1") ends up as GET api/v1/classify/c1.
     */
    fun get(id: String, params: ClassifyGetParams = ClassifyGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
        get(params.toBuilder().id(id).build(), requestOptions)

    /** Cancels a classification that is not done yet. */
    fun cancel(params: ClassifyCancelParams, requestOptions: RequestOptions = RequestOptions.none()): ClassifyCancelResponse

    /**
     * Follows the same pattern as get: the id argument wins over any id in params, and the request
     * goes to api/v1/classify/{id}/cancel.
     */
    fun cancel(id: String, params: ClassifyCancelParams = ClassifyCancelParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
        cancel(params.toBuilder().id(id).build(), requestOptions)

    /** A view of [ClassifyService] that gives the raw HTTP response of each call. */
    interface WithRawResponse {

        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        fun create(params: ClassifyCreateParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<ClassifyCreateResponse>

        fun list(params: ClassifyListParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<ClassifyListPage>

        fun list(): HttpResponseFor<ClassifyListPage> = list(ClassifyListParams.none())

        fun get(params: ClassifyGetParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<ClassifyGetResponse>

        fun get(id: String, params: ClassifyGetParams = ClassifyGetParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
            get(params.toBuilder().id(id).build(), requestOptions)

        fun cancel(params: ClassifyCancelParams, requestOptions: RequestOptions = RequestOptions.none()): HttpResponseFor<ClassifyCancelResponse>

        fun cancel(id: String, params: ClassifyCancelParams = ClassifyCancelParams.none(), requestOptions: RequestOptions = RequestOptions.none()) =
            cancel(params.toBuilder().id(id).build(), requestOptions)
    }
}

class ClassifyServiceImpl internal constructor(private val clientOptions: ClientOptions) : ClassifyService {

    private val withRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse() = withRawResponse

    /**
     * Returns a new service built on clientOptions.toBuilder() with the modifier applied. This
     * instance keeps its own clientOptions, so the change reaches only calls made through the
     * returned service.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>) = ClassifyServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Each plain call is the raw call followed by parse(), so both views send identical requests.
     */
    override fun create(params: ClassifyCreateParams, requestOptions: RequestOptions) = withRawResponse.create(params, requestOptions).parse()

    override fun list(params: ClassifyListParams, requestOptions: RequestOptions) = withRawResponse.list(params, requestOptions).parse()

    override fun get(params: ClassifyGetParams, requestOptions: RequestOptions) = withRawResponse.get(params, requestOptions).parse()

    override fun cancel(params: ClassifyCancelParams, requestOptions: RequestOptions) = withRawResponse.cancel(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : ClassifyService.WithRawResponse {

        // One handler per call is built when WithRawResponseImpl is created, all from the same
        // JSON mapper. listHandler is internal rather than private, so other code in the package
        // can reach it.
        private val createHandler = ClassifyServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val listHandler = ClassifyServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        private val cancelHandler = ClassifyServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        private val getHandler = ClassifyServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>) = WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Sends a POST to api/v1/classify with params._body() as the JSON body. executeParsed
        // receives createHandler and a callback that calls validate() on its argument.
        override fun create(params: ClassifyCreateParams, requestOptions: RequestOptions) =
            clientOptions.executeParsed(request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body())), requestOptions, createHandler) { it.validate() }

        // Passes the optional page_size and page_token as query parameters, giving null for
        // whichever is absent. send hands the response to
        // ClassifyServiceImplWithRawResponseImplListClosure, together with this raw service, the
        // options and the original params.
        override fun list(params: ClassifyListParams, requestOptions: RequestOptions): HttpResponseFor<ClassifyListPage> {
            val request = request("GET").putQueryParam("page_size", params.pageSize().orElse(null)).putQueryParam("page_token", params.pageToken().orElse(null))
            return clientOptions.send(request, requestOptions) { r, o -> ClassifyServiceImplWithRawResponseImplListClosure(r, this, o, params) }
        }

        override fun get(params: ClassifyGetParams, requestOptions: RequestOptions) =
            clientOptions.executeParsed(request("GET", checkRequired("id", params.id().orElse(null))), requestOptions, getHandler) { it.validate() }

        // Adds a JSON body only when params._body() is present. Without one, the cancel is a POST
        // to api/v1/classify/{id}/cancel with no body set.
        override fun cancel(params: ClassifyCancelParams, requestOptions: RequestOptions): HttpResponseFor<ClassifyCancelResponse> {
            val request = request("POST", checkRequired("id", params.id().orElse(null)), "cancel")
            params._body().ifPresent { request.body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), it)) }
            return clientOptions.executeParsed(request, requestOptions, cancelHandler) { it.validate() }
        }

        // Builds a request from the method and the path segments api, v1 and classify, followed by
        // any extra segments. For example, request("POST", "c1", "cancel") gives
        // api/v1/classify/c1/cancel.
        private fun request(method: String, vararg path: String) = HttpRequest.builder().method(method).addPathSegments("api", "v1", "classify", *path)
    }
}

