/*
 * Implements DirectoryServiceAsync by routing every call through its raw view. The raw view builds
 * requests under api/v1/beta/directories and sends them with sendAsync, or with executeAsync for
 * delete, giving each response to a per-call callback. The outer methods turn the raw futures into
 * models with thenApply, or into a Void? future with thenAccept for delete. The directory views
 * and their files views are created lazily from the same ClientOptions, and withOptions makes new
 * objects rather than altering existing ones.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.sendAsync
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.emptyHandler
import ai.torvanex.llamacloud.models.beta.directories.*
import ai.torvanex.llamacloud.services.async.beta.directories.FileServiceAsync
import ai.torvanex.llamacloud.services.async.beta.directories.FileServiceAsyncImpl
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class DirectoryServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : DirectoryServiceAsync {

    /**
     * Created once on first use and reused by every call below.
     */
    private val withRawResponse: DirectoryServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    /**
     * Built only when files() is first called, over the same client options.
     */
    private val files: FileServiceAsync by lazy { FileServiceAsyncImpl(clientOptions) }

    override fun withRawResponse(): DirectoryServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DirectoryServiceAsync =
        DirectoryServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun files(): FileServiceAsync = files

    /**
     * thenApply runs ParseCreateResponse only on success; a failed raw future passes its failure
     * through.
     */
    override fun create(params: DirectoryCreateParams, requestOptions: RequestOptions) =
        withRawResponse().create(params, requestOptions).thenApply(ParseCreateResponse)

    override fun list(params: DirectoryListParams, requestOptions: RequestOptions) =
        withRawResponse().list(params, requestOptions).thenApply(DirectoryServiceAsyncImplListClosure)

    override fun get(params: DirectoryGetParams, requestOptions: RequestOptions) =
        withRawResponse().get(params, requestOptions).thenApply(DirectoryServiceAsyncImplGetClosure)

    override fun update(params: DirectoryUpdateParams, requestOptions: RequestOptions) =
        withRawResponse().update(params, requestOptions).thenApply(DirectoryServiceAsyncImplUpdateClosure)

    /**
     * Completes with null once ParseDeleteResponse has seen the response.
     */
    override fun delete(params: DirectoryDeleteParams, requestOptions: RequestOptions) =
        withRawResponse().delete(params, requestOptions).thenAccept(ParseDeleteResponse)

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        DirectoryServiceAsync.WithRawResponse {

        // Handlers are built with this view's jsonMapper when the view is made, so each view from
        // withOptions gets its own.
        internal val createHandler = CreateResponseHandler(clientOptions.jsonMapper())
        internal val listHandler = ListResponseHandler(clientOptions.jsonMapper())
        internal val getHandler = GetResponseHandler(clientOptions.jsonMapper())
        internal val updateHandler = UpdateResponseHandler(clientOptions.jsonMapper())
        // Delete has no model to parse, hence the shared emptyHandler.
        internal val deleteHandler = emptyHandler

        // This raw files view is made directly from clientOptions, not taken from the lazily built
        // files service.
        private val files: FileServiceAsync.WithRawResponse by lazy { FileServiceAsyncImpl.WithRawResponseImpl(clientOptions) }

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): DirectoryServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun files(): FileServiceAsync.WithRawResponse = files

        // POSTs the JSON of params._body() to the collection itself. No ID segment is added,
        // because request gets no directoryId.
        override fun create(params: DirectoryCreateParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request("POST").body(json(params._body())), requestOptions) { r, o -> CreateResponseCall(r, this, o) }

        override fun list(params: DirectoryListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<DirectoryListPageAsync>> {
            // page_size and page_token come from params, which list also hands on to
            // ListResponseCall.
            val request = request("GET").putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> ListResponseCall(r, this, o, params) }
        }

        // params.directoryId() is passed as the Optional itself. request unwraps and checks it
        // while the request is built, before anything is sent.
        override fun get(params: DirectoryGetParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request("GET", params.directoryId()), requestOptions) { r, o -> GetResponseCall(r, this, o) }

        // Sends a PATCH with the JSON body to one directory; directory "d1" gives
        // api/v1/beta/directories/d1.
        override fun update(params: DirectoryUpdateParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(request("PATCH", params.directoryId()).body(json(params._body())), requestOptions) { r, o -> UpdateResponseCall(r, this, o) }

        override fun delete(params: DirectoryDeleteParams, requestOptions: RequestOptions): CompletableFuture<HttpResponse> {
            // Kept as a builder so the optional body can still be added before build().
            val request = request("DELETE", params.directoryId())
            // DeleteRequestBodyWriter is called only when params._body() is present.
            params._body().ifPresent { DeleteRequestBodyWriter(request, this)(it) }
            // DeleteResponseCall runs on the response, which is then passed on as the same object.
            // Anything it throws fails the future.
            return clientOptions.executeAsync(request.build()).thenApply { it.also { DeleteResponseCall(it, this)() } }
        }

        // Serializes create and update bodies with this view's mapper.
        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)

        /** A request under `api/v1/beta/directories`, for the directory of the given ID where there is one. */
        private fun request(method: String, directoryId: Optional<String>? = null) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "beta", "directories")
                .apply { directoryId?.let { addPathSegments(checkRequired("directoryId", it.orElse(null))) } }
    }
}
