/*
 * Implements the blocking client for the parsing-job endpoints under api/v1/parsing.
 * ParsingServiceImpl forwards every call to a lazily built WithRawResponseImpl and returns the
 * parse of its HttpResponseFor. create, cancel and get run through clientOptions.executeParsed
 * with per-endpoint handlers and a lambda that calls validate on the parsed model. list and
 * listVersions go through clientOptions.send instead, with a factory that builds a closure from
 * the response, this raw view and the options. Job ids are checked with checkRequired before a
 * path is built.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.executeParsed
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.send
import ai.torvanex.llamacloud.models.parsing.ParsingCancelParams
import ai.torvanex.llamacloud.models.parsing.ParsingCancelResponse
import ai.torvanex.llamacloud.models.parsing.ParsingCreateParams
import ai.torvanex.llamacloud.models.parsing.ParsingCreateResponse
import ai.torvanex.llamacloud.models.parsing.ParsingGetParams
import ai.torvanex.llamacloud.models.parsing.ParsingGetResponse
import ai.torvanex.llamacloud.models.parsing.ParsingListPage
import ai.torvanex.llamacloud.models.parsing.ParsingListParams
import ai.torvanex.llamacloud.models.parsing.ParsingListVersionsParams
import ai.torvanex.llamacloud.models.parsing.ParsingListVersionsResponse
import java.util.function.Consumer

class ParsingServiceImpl internal constructor(private val clientOptions: ClientOptions) : ParsingService {

    /**
     * Created on first use by lazy and reused afterwards, so the handlers below are built once per
     * service instance.
     */
    private val withRawResponse: ParsingService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): ParsingService.WithRawResponse = withRawResponse

    /**
     * The modifier runs on clientOptions.toBuilder(), and the result backs a new
     * ParsingServiceImpl; this instance keeps its own options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ParsingService =
        ParsingServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: ParsingCreateParams, requestOptions: RequestOptions): ParsingCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    override fun list(params: ParsingListParams, requestOptions: RequestOptions): ParsingListPage =
        withRawResponse().list(params, requestOptions).parse()

    override fun cancel(params: ParsingCancelParams, requestOptions: RequestOptions): ParsingCancelResponse =
        withRawResponse().cancel(params, requestOptions).parse()

    override fun get(params: ParsingGetParams, requestOptions: RequestOptions): ParsingGetResponse =
        withRawResponse().get(params, requestOptions).parse()

    override fun listVersions(params: ParsingListVersionsParams, requestOptions: RequestOptions): ParsingListVersionsResponse =
        withRawResponse().listVersions(params, requestOptions).parse()

    /**
     * clientOptions, listHandler and listVersionsHandler are internal, while the other handlers
     * are private. The list and listVersions methods hand this instance to closures rather than
     * calling executeParsed themselves.
     */
    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : ParsingService.WithRawResponse {

        private val createHandler = ParsingServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val listHandler = ParsingServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        private val cancelHandler = ParsingServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        private val getHandler = ParsingServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val listVersionsHandler = ParsingServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ParsingService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // POST to api/v1/parsing. The body is always serialized from params._body() through the
        // client's JSON mapper.
        override fun create(params: ParsingCreateParams, requestOptions: RequestOptions): HttpResponseFor<ParsingCreateResponse> =
            clientOptions.executeParsed(request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body())), requestOptions, createHandler) {
                it.validate()
            }

        override fun list(params: ParsingListParams, requestOptions: RequestOptions): HttpResponseFor<ParsingListPage> {
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // send supplies the response and options to the lambda. The lambda builds a
            // ParsingServiceImplWithRawResponseImplListClosure from them, this raw view and the
            // original params.
            return clientOptions.send(request, requestOptions) { response, options -> ParsingServiceImplWithRawResponseImplListClosure(response, this, options, params) }
        }

        override fun cancel(params: ParsingCancelParams, requestOptions: RequestOptions): HttpResponseFor<ParsingCancelResponse> {
            // For jobId j1 the path is api/v1/parsing/j1/cancel. The JSON body is attached only
            // when _body() is present.
            val request = request("POST", jobId(params.jobId().orElse(null)), "cancel")
            params._body().ifPresent { request.body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), it)) }
            return clientOptions.executeParsed(request, requestOptions, cancelHandler) { it.validate() }
        }

        override fun get(params: ParsingGetParams, requestOptions: RequestOptions): HttpResponseFor<ParsingGetResponse> {
            // expand values are joined with commas: ["a", "b"] gives "a,b". An empty list joins to
            // "", and ifEmpty turns that into null, so nothing is given for expand.
            val request = request("GET", jobId(params.jobId().orElse(null)))
                .putQueryParam("expand", params.expand().joinToString(",").ifEmpty { null })
            return clientOptions.executeParsed(request, requestOptions, getHandler) { it.validate() }
        }

        override fun listVersions(
            params: ParsingListVersionsParams,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ParsingListVersionsResponse> =
            clientOptions.send(request("GET", "versions"), requestOptions) { response, options -> ParsingServiceImplWithRawResponseImplListVersionsClosure(response, this, options) }

        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "parsing", *path)

        // checkRequired receives the name jobId and the value, and its String result becomes a
        // path segment.
        private fun jobId(jobId: String?) = checkRequired("jobId", jobId)
    }
}
