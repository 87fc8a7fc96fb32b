/*
 * Carries out split-job calls under api/v1/split for SplitService: create, list, get, cancel and
 * delete. The outer class hands each call to a lazily created WithRawResponseImpl and parses the
 * HttpResponseFor it returns. The inner class builds each request from the params and adds query
 * parameters or a JSON body. It sends the request through executeParsed with a handler built from
 * the JSON mapper, or through send with a closure that wraps the response. Each withOptions call
 * yields a new instance built on modified options.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.executeParsed
import ai.torvanex.llamacloud.core.send
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.split.SplitCancelParams
import ai.torvanex.llamacloud.models.split.SplitCancelResponse
import ai.torvanex.llamacloud.models.split.SplitCreateParams
import ai.torvanex.llamacloud.models.split.SplitCreateResponse
import ai.torvanex.llamacloud.models.split.SplitDeleteParams
import ai.torvanex.llamacloud.models.split.SplitDeleteResponse
import ai.torvanex.llamacloud.models.split.SplitGetParams
import ai.torvanex.llamacloud.models.split.SplitGetResponse
import ai.torvanex.llamacloud.models.split.SplitListPage
import ai.torvanex.llamacloud.models.split.SplitListParams
import java.util.function.Consumer

class SplitServiceImpl internal constructor(private val clientOptions: ClientOptions) : SplitService {

    /**
     * Built once on first access and reused for all calls of this service.
     */
    private val withRawResponse: SplitService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): SplitService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SplitService =
        SplitServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: SplitCreateParams, requestOptions: RequestOptions): SplitCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    override fun list(params: SplitListParams, requestOptions: RequestOptions): SplitListPage =
        withRawResponse().list(params, requestOptions).parse()

    override fun get(params: SplitGetParams, requestOptions: RequestOptions): SplitGetResponse =
        withRawResponse().get(params, requestOptions).parse()

    override fun cancel(params: SplitCancelParams, requestOptions: RequestOptions): SplitCancelResponse =
        withRawResponse().cancel(params, requestOptions).parse()

    override fun delete(params: SplitDeleteParams, requestOptions: RequestOptions): SplitDeleteResponse =
        withRawResponse().delete(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : SplitService.WithRawResponse {

        // create, cancel and delete pass their handlers to executeParsed, together with a check
        // that calls validate on the parsed value.
        private val createHandler = SplitServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        // Nothing in this class reads it; list and get send through closures given this instance,
        // and internal leaves these fields visible across the module.
        internal val listHandler = SplitServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        private val deleteHandler = SplitServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        private val cancelHandler = SplitServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val getHandler = SplitServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SplitService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: SplitCreateParams, requestOptions: RequestOptions): HttpResponseFor<SplitCreateResponse> {
            val request = request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.executeParsed(request, requestOptions, createHandler) { it.validate() }
        }

        override fun list(params: SplitListParams, requestOptions: RequestOptions): HttpResponseFor<SplitListPage> {
            // page_size and page_token go into the query, and an absent value reaches
            // putQueryParam as null.
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // The list closure gets the params in addition to the response, this instance and the
            // options.
            return clientOptions.send(request, requestOptions) { r, o -> SplitServiceImplWithRawResponseImplListClosure(r, this, o, params) }
        }

        override fun get(params: SplitGetParams, requestOptions: RequestOptions): HttpResponseFor<SplitGetResponse> {
            // For splitJobId "s1" this sends GET api/v1/split/s1.
            return clientOptions.send(request("GET", id(params.splitJobId().orElse(null))), requestOptions) { r, o -> SplitServiceImplWithRawResponseImplGetClosure(r, this, o) }
        }

        override fun cancel(params: SplitCancelParams, requestOptions: RequestOptions): HttpResponseFor<SplitCancelResponse> {
            // Cancel posts to the job's cancel segment, for example api/v1/split/s1/cancel for
            // "s1".
            val request = request("POST", id(params.splitJobId().orElse(null)), "cancel")
            // An optional body goes through the same closure that delete uses; when there is none,
            // nothing is attached.
            params._body().ifPresent { SplitServiceImplWithRawResponseImplDeleteRequestClosure1x1(request, this)(it) }
            return clientOptions.executeParsed(request, requestOptions, cancelHandler) { it.validate() }
        }

        override fun delete(params: SplitDeleteParams, requestOptions: RequestOptions): HttpResponseFor<SplitDeleteResponse> {
            val request = request("DELETE", id(params.splitJobId().orElse(null)))
            // Body handling matches cancel; the request differs only in its method and in having
            // no cancel segment.
            params._body().ifPresent { SplitServiceImplWithRawResponseImplDeleteRequestClosure1x1(request, this)(it) }
            return clientOptions.executeParsed(request, requestOptions, deleteHandler) { it.validate() }
        }


        // All paths start with api, v1 and split, followed by the given segments.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "split", *path)

        // The job id, null when absent, goes through checkRequired under the name splitJobId
        // before it becomes a path segment.
        private fun id(splitJobId: String?) = checkRequired("splitJobId", splitJobId)
    }
}
