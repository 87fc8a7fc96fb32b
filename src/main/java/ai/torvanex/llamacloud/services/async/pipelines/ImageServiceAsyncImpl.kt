/*
 * Fetches the page screenshots and figures of a file as futures. Unlike the pipeline services, its
 * paths sit under api/v1/files/{fileId} and are built by its own request helper, all with GET. The
 * outer service forwards to a lazily built raw service and maps each future through a parser. The
 * raw service hands each request to sendAsync with a reader built from the lambda's arguments and
 * this service.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.models.pipelines.images.ImageParams
import ai.torvanex.llamacloud.models.pipelines.images.PageImage
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class ImageServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : ImageServiceAsync {

    /**
     * Built on first call and then shared by all four methods.
     */
    private val withRawResponse: ImageServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): ImageServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ImageServiceAsync =
        ImageServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun listPageScreenshots(params: ImageParams, requestOptions: RequestOptions) = withRawResponse().listPageScreenshots(params, requestOptions).thenApply(ListPageScreenshotsParser)

    override fun getPageScreenshot(params: ImageParams, requestOptions: RequestOptions) = withRawResponse().getPageScreenshot(params, requestOptions).thenApply(GetPageScreenshotParser)

    override fun listPageFigures(params: ImageParams, requestOptions: RequestOptions) = withRawResponse().listPageFigures(params, requestOptions).thenApply(ListPageFiguresParser)

    override fun getPageFigure(params: ImageParams, requestOptions: RequestOptions) = withRawResponse().getPageFigure(params, requestOptions).thenApply(GetPageFigureParser)

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) : ImageServiceAsync.WithRawResponse {

        // One handler per call, built once per raw instance from the client's JSON mapper;
        // internal, so module code handed `this`, such as the readers, can reach them.
        internal val listPageScreenshotsHandler = ListPageScreenshotsJsonHandler(clientOptions.jsonMapper())
        internal val getPageScreenshotHandler = GetPageScreenshotJsonHandler(clientOptions.jsonMapper())
        internal val listPageFiguresHandler = ListPageFiguresJsonHandler(clientOptions.jsonMapper())
        internal val getPageFigureHandler = GetPageFigureJsonHandler(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ImageServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun listPageScreenshots(params: ImageParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request(params, "page_screenshots"), requestOptions) { r, o -> ListPageScreenshotsReader(r, this, o) }

        // The page index is the segment after page_screenshots: fileId "f1" and pageIndex 3 give
        // GET api/v1/files/f1/page_screenshots/3.
        override fun getPageScreenshot(params: ImageParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request(params, "page_screenshots", page(params)), requestOptions) { r, o -> GetPageScreenshotReader(r, this, o) }

        override fun listPageFigures(params: ImageParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request(params, "page_figures"), requestOptions) { r, o -> ListPageFiguresReader(r, this, o) }

        // The figure name follows the page index, so pageIndex 3 and figureName "fig" give
        // .../page_figures/3/fig. Arguments are evaluated left to right, so pageIndex and
        // figureName reach checkRequired before request checks fileId.
        override fun getPageFigure(params: ImageParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request(params, "page_figures", page(params), checkRequired("figureName", params.figureName().orElse(null))), requestOptions) { r, o ->
                GetPageFigureReader(r, this, o)
            }

        // Turns the index into its decimal text with toString, so 0 becomes the segment "0".
        private fun page(params: ImageParams) = checkRequired("pageIndex", params.pageIndex().orElse(null)).toString()

        // Every call of this service goes through here, so all four send GET with no body and no
        // query parameters.
        private fun request(params: ImageParams, vararg path: String) =
            HttpRequest.builder().method("GET").addPathSegments("api", "v1", "files", checkRequired("fileId", params.fileId().orElse(null)), *path)
    }
}
