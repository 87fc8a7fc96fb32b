/*
 * Implements the spreadsheet-job calls over HTTP. WithRawResponseImpl builds each request under
 * the api/v1/beta/sheets/jobs path and sends it with sendAsync. It then hands the response,
 * together with itself, to a per-call closure, which can reach the JSON handlers kept as its
 * fields. The outer service forwards each call to its lazily built raw view and maps the
 * HttpResponseFor result through a parser object in thenApply. withOptions on either layer builds
 * a fresh instance from options rebuilt through toBuilder with the modifier applied.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.sendAsync
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.jsonHandler
import ai.torvanex.llamacloud.models.beta.sheets.SheetCreateParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetDeleteJobParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetGetParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetGetResultTableParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob
import ai.torvanex.llamacloud.models.files.PresignedUrl
import ai.torvanex.llamacloud.models.beta.sheets.SheetDeleteJobResponse
import ai.torvanex.llamacloud.models.beta.sheets.SheetListPageAsync
import ai.torvanex.llamacloud.models.beta.sheets.SheetListParams
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class SheetServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : SheetServiceAsync {

    /**
     * Each service instance has one raw view, created on its first call.
     */
    private val withRawResponse: SheetServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): SheetServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SheetServiceAsync =
        SheetServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * Parsing happens inside thenApply after the response arrives, so any error from the parser
     * surfaces through the returned future.
     */
    override fun create(params: SheetCreateParams, requestOptions: RequestOptions): CompletableFuture<SheetsJob> =
        withRawResponse().create(params, requestOptions).thenApply(SheetCreateResponseParser)

    override fun list(params: SheetListParams, requestOptions: RequestOptions): CompletableFuture<SheetListPageAsync> =
        withRawResponse().list(params, requestOptions).thenApply(SheetListResponseParser)

    override fun get(params: SheetGetParams, requestOptions: RequestOptions): CompletableFuture<SheetsJob> =
        withRawResponse().get(params, requestOptions).thenApply(SheetGetResponseParser)

    override fun getResultTable(params: SheetGetResultTableParams, requestOptions: RequestOptions): CompletableFuture<PresignedUrl> =
        withRawResponse().getResultTable(params, requestOptions).thenApply(SheetResultTableResponseParser)

    override fun deleteJob(params: SheetDeleteJobParams, requestOptions: RequestOptions): CompletableFuture<SheetDeleteJobResponse> =
        withRawResponse().deleteJob(params, requestOptions).thenApply(SheetDeleteJobResponseParser)

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        SheetServiceAsync.WithRawResponse {

        // The handlers are made once per raw view from its JSON mapper and are internal. Each
        // response closure below is passed this view, which gives it access to them.
        internal val createHandler = SheetServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val listHandler = SheetServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val deleteJobHandler = SheetServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val getHandler = SheetServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val getResultTableHandler = jsonHandler(clientOptions.jsonMapper(), SheetServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5x1())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SheetServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: SheetCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<SheetsJob>> {
            // The params body is serialized with the client's JSON mapper. Besides the optional
            // body on deleteJob, create is the only call here that sends a body.
            val request = request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> SheetServiceAsyncImplWithRawResponseImplCreateClosure2x1(r, this, o) }
        }

        override fun list(params: SheetListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<SheetListPageAsync>> {
            // Paging values go into the query string, and absent Optionals become null arguments
            // to putQueryParam.
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // The list closure also receives params, which the other closures do not.
            return clientOptions.sendAsync(request, requestOptions) { r, o -> SheetServiceAsyncImplWithRawResponseImplListClosure2x1(r, this, o, params) }
        }

        // The id check runs while the arguments to sendAsync are evaluated, so anything
        // checkRequired throws escapes this method directly instead of failing the future.
        override fun get(params: SheetGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<SheetsJob>> =
            clientOptions.sendAsync(request("GET", jobId(params.jobId().orElse(null))), requestOptions) { r, o ->
                SheetServiceAsyncImplWithRawResponseImplGetClosure2x1(r, this, o)
            }

        // Both ids are used as given, with no required check, and the path becomes
        // api/v1/beta/sheets/jobs/{jobId}/regions/{regionId}/result.
        override fun getResultTable(params: SheetGetResultTableParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<PresignedUrl>> =
            clientOptions.sendAsync(request("GET", params.jobId(), "regions", params.regionId(), "result"), requestOptions) { r, o ->
                SheetServiceAsyncImplWithRawResponseImplGetResultTableClosure2x1(r, this, o)
            }

        override fun deleteJob(params: SheetDeleteJobParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<SheetDeleteJobResponse>> {
            val request = request("DELETE", jobId(params.jobId().orElse(null)))
            // The request closure is applied to the builder only when params carries a body. With
            // no body, the builder is sent as request() left it.
            params._body().ifPresent { SheetServiceAsyncImplWithRawResponseImplDeleteJobRequestClosure1x1(request, this)(it) }
            return clientOptions.sendAsync(request, requestOptions) { r, o -> SheetServiceAsyncImplWithRawResponseImplDeleteJobClosure2x1(r, this, o) }
        }

        // Prefixes every path with the jobs base. For example, request("GET", "j1") addresses
        // api/v1/beta/sheets/jobs/j1, and request("POST") addresses the base itself.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "beta", "sheets", "jobs", *path)

        private fun jobId(jobId: String?) = checkRequired("jobId", jobId)
    }
}
