/*
 * Carries out the spreadsheet-job calls under api/v1/sheets/jobs: create, list, get, fetch a
 * region's result table and delete a job. The outer class implements SheetService, which aliases
 * the beta interface, and turns each raw HttpResponseFor from a lazily built WithRawResponseImpl
 * into its parsed value. The inner class builds each request from a method and path segments and
 * adds query parameters or a JSON body from the params. It sends the request through executeParsed
 * with a stored handler, or through send with a closure around the response. withOptions puts
 * changed options into a new instance.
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
import ai.torvanex.llamacloud.models.beta.sheets.SheetCreateParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetDeleteJobParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetGetParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetGetResultTableParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob
import ai.torvanex.llamacloud.models.files.PresignedUrl
import ai.torvanex.llamacloud.models.sheets.SheetDeleteJobResponse
import ai.torvanex.llamacloud.models.sheets.SheetListPage
import ai.torvanex.llamacloud.models.sheets.SheetListParams
import ai.torvanex.llamacloud.services.blocking.beta.SheetService.WithRawResponse
import java.util.function.Consumer

class SheetServiceImpl internal constructor(private val clientOptions: ClientOptions) : SheetService {

    /**
     * Built on first access and then shared, so all calls of this service use one set of handlers.
     */
    private val withRawResponse: WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SheetService =
        SheetServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: SheetCreateParams, requestOptions: RequestOptions): SheetsJob =
        withRawResponse().create(params, requestOptions).parse()

    override fun list(params: SheetListParams, requestOptions: RequestOptions): SheetListPage =
        withRawResponse().list(params, requestOptions).parse()

    override fun get(params: SheetGetParams, requestOptions: RequestOptions): SheetsJob =
        withRawResponse().get(params, requestOptions).parse()

    override fun getResultTable(params: SheetGetResultTableParams, requestOptions: RequestOptions): PresignedUrl =
        withRawResponse().getResultTable(params, requestOptions).parse()

    override fun deleteJob(params: SheetDeleteJobParams, requestOptions: RequestOptions): SheetDeleteJobResponse =
        withRawResponse().deleteJob(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        WithRawResponse {

        // Each handler wraps the options' JSON mapper; create, get and deleteJob pass theirs to
        // executeParsed, together with a check that calls validate on the parsed value.
        private val createHandler = SheetServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        // Nothing in this class reads it; the list and result-table closures are given this
        // instance, and internal makes these fields visible to module code.
        internal val listHandler = SheetServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        private val deleteJobHandler = SheetServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        private val getHandler = SheetServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val getResultTableHandler = SheetServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: SheetCreateParams, requestOptions: RequestOptions): HttpResponseFor<SheetsJob> =
            clientOptions.executeParsed(request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body())), requestOptions, createHandler) { it.validate() }

        override fun list(params: SheetListParams, requestOptions: RequestOptions): HttpResponseFor<SheetListPage> {
            // page_size and page_token come from the params, and an absent value reaches
            // putQueryParam as null.
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // Unlike the other closures, the list closure is also given the params that built the
            // request.
            return clientOptions.send(request, requestOptions) { r, o -> SheetServiceImplWithRawResponseImplListClosure(r, this, o, params) }
        }

        override fun get(params: SheetGetParams, requestOptions: RequestOptions): HttpResponseFor<SheetsJob> =
            clientOptions.executeParsed(request("GET", jobId(params.jobId().orElse(null))), requestOptions, getHandler) { it.validate() }

        // For job "j1" and region "r2" the path is api/v1/sheets/jobs/j1/regions/r2/result; both
        // ids come straight from the params, without the checkRequired step that jobId applies.
        override fun getResultTable(params: SheetGetResultTableParams, requestOptions: RequestOptions): HttpResponseFor<PresignedUrl> =
            clientOptions.send(request("GET", params.jobId(), "regions", params.regionId(), "result"), requestOptions) { r, o ->
                SheetServiceImplWithRawResponseImplGetResultTableClosure(r, this, o)
            }

        override fun deleteJob(params: SheetDeleteJobParams, requestOptions: RequestOptions): HttpResponseFor<SheetDeleteJobResponse> {
            val request = request("DELETE", jobId(params.jobId().orElse(null)))
            // A JSON body is set only when params hold one; otherwise this code sends the DELETE
            // with no body.
            params._body().ifPresent { request.body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), it)) }
            return clientOptions.executeParsed(request, requestOptions, deleteJobHandler) { it.validate() }
        }

        // All paths begin with api, v1, sheets and jobs, followed by the given segments in order.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "sheets", "jobs", *path)

        // Passes the unwrapped jobId through checkRequired under the name jobId, and the result is
        // used as the path segment.
        private fun jobId(jobId: String?) = checkRequired("jobId", jobId)
    }
}
