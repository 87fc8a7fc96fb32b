package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.pipelines.images.ImageParams
import ai.torvanex.llamacloud.models.pipelines.images.PageImage
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

/** The images of a file's pages, as futures: a screenshot of each page, and the figures on them. */
interface ImageServiceAsync {

    fun withRawResponse(): WithRawResponse

    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ImageServiceAsync

    /** Lists the screenshots of a file's pages. */
    fun listPageScreenshots(params: ImageParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<List<PageImage>>

    /** Gets the screenshot of a page, with its PNG. */
    fun getPageScreenshot(params: ImageParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<PageImage>

    /** Lists the figures on a file's pages. */
    fun listPageFigures(params: ImageParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<List<PageImage>>

    /** Gets a figure of a page, with its PNG. */
    fun getPageFigure(params: ImageParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<PageImage>

    /** [ImageServiceAsync], giving the raw HTTP responses. */
    interface WithRawResponse {
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse
        fun listPageScreenshots(params: ImageParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<List<PageImage>>>
        fun getPageScreenshot(params: ImageParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<PageImage>>
        fun listPageFigures(params: ImageParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<List<PageImage>>>
        fun getPageFigure(params: ImageParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<PageImage>>
    }
}
