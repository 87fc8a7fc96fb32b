/*
 * Gives blocking calls to create, list and read split jobs under api/v1/beta/split.
 * SplitServiceImpl forwards each call to its lazily made WithRawResponseImpl and parses the
 * HttpResponseFor it gets back. The raw side builds the request, runs it through executeParsed
 * with a JSON handler from the async package, and validates the parsed model. Listing also wraps
 * the parsed body in a SplitListPage tied to a blocking service on the same options.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.executeParsed
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.parseable
import ai.torvanex.llamacloud.models.beta.split.SplitCreateParams
import ai.torvanex.llamacloud.models.beta.split.SplitCreateResponse
import ai.torvanex.llamacloud.models.beta.split.SplitGetParams
import ai.torvanex.llamacloud.models.beta.split.SplitGetResponse
import ai.torvanex.llamacloud.models.beta.split.SplitListPage
import ai.torvanex.llamacloud.models.beta.split.SplitListParams
import ai.torvanex.llamacloud.services.async.beta.SplitCreateResponseHandler
import ai.torvanex.llamacloud.services.async.beta.SplitGetResponseHandler
import ai.torvanex.llamacloud.services.async.beta.SplitListPageResponseHandler
import java.util.function.Consumer

class SplitServiceImpl internal constructor(private val clientOptions: ClientOptions) : SplitService {

    /**
     * Created on the first call and then reused, so its three handlers are built once per service
     * instance.
     */
    private val withRawResponse: SplitService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): SplitService.WithRawResponse = withRawResponse

    /**
     * Leaves this service's options as they are and returns a new service on the rebuilt options.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SplitService =
        SplitServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: SplitCreateParams, requestOptions: RequestOptions): SplitCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    override fun list(params: SplitListParams, requestOptions: RequestOptions): SplitListPage =
        withRawResponse().list(params, requestOptions).parse()

    override fun get(params: SplitGetParams, requestOptions: RequestOptions): SplitGetResponse =
        withRawResponse().get(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) : SplitService.WithRawResponse {

        // Each handler is bound to the JSON mapper of this instance's options, and a withOptions
        // copy builds its own.
        private val createHandler = SplitCreateResponseHandler(clientOptions.jsonMapper())
        private val listHandler = SplitListPageResponseHandler(clientOptions.jsonMapper())
        private val getHandler = SplitGetResponseHandler(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SplitService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: SplitCreateParams, requestOptions: RequestOptions): HttpResponseFor<SplitCreateResponse> {
            // The body from params is serialized as JSON with the options' mapper.
            val request = request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.executeParsed(request, requestOptions, createHandler) { it.validate() }
        }

        override fun list(params: SplitListParams, requestOptions: RequestOptions): HttpResponseFor<SplitListPage> {
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // executeParsed parses and validates the list body before any page is formed from it.
            val response = clientOptions.executeParsed(request, requestOptions, listHandler) { it.validate() }
            // response.parse() is called inside the parseable lambda, so the page is built only
            // when that lambda runs. The page holds a new blocking service on the same options,
            // the params and the parsed body.
            return response.parseable {
                SplitListPage.builder().service(SplitServiceImpl(clientOptions)).params(params).response(response.parse()).build()
            }
        }

        override fun get(params: SplitGetParams, requestOptions: RequestOptions): HttpResponseFor<SplitGetResponse> {
            // The split job id goes through checkRequired before the request is sent. For example,
            // id s1 gives GET api/v1/beta/split/s1.
            val request = request("GET", checkRequired("splitJobId", params.splitJobId().orElse(null)))
            return clientOptions.executeParsed(request, requestOptions, getHandler) { it.validate() }
        }


        // Appends the given segments after the fixed prefix. With none, as in create and list, the
        // path is api/v1/beta/split.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "beta", "split", *path)
    }
}
