/*
 * Implements the asynchronous calls on files within a directory. The raw layer builds each request
 * with filesRequest from the directory id plus optional segments and sends it. It hands the
 * response to a closure that gets this view, and through it the handlers. The outer service
 * forwards to the lazily built raw view and parses in thenApply. add and update wrap their bodies
 * as JSON through json(), upload passes its body as given, and delete sends through executeAsync
 * and returns the bare HttpResponse.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.sendAsync
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.emptyHandler
import ai.torvanex.llamacloud.models.beta.directories.files.*
import ai.torvanex.llamacloud.services.blocking.beta.directories.entryId
import ai.torvanex.llamacloud.services.blocking.beta.directories.filesRequest
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class FileServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : FileServiceAsync {

    private val withRawResponse: FileServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): FileServiceAsync.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileServiceAsync =
        FileServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * The closure object passed to thenApply does the parsing once the raw future completes, and
     * the return type is inferred from it.
     */
    override fun upload(params: FileUploadParams, requestOptions: RequestOptions) =
        withRawResponse().upload(params, requestOptions).thenApply(FileServiceAsyncImplUploadClosure)

    override fun add(params: FileAddParams, requestOptions: RequestOptions) =
        withRawResponse().add(params, requestOptions).thenApply(FileServiceAsyncImplAddClosure)

    override fun list(params: FileListParams, requestOptions: RequestOptions) =
        withRawResponse().list(params, requestOptions).thenApply(FileServiceAsyncImplListClosure)

    override fun get(params: FileGetParams, requestOptions: RequestOptions) =
        withRawResponse().get(params, requestOptions).thenApply(FileServiceAsyncImplGetClosure)

    override fun update(params: FileUpdateParams, requestOptions: RequestOptions) =
        withRawResponse().update(params, requestOptions).thenApply(FileServiceAsyncImplUpdateClosure)

    /**
     * thenAccept runs the closure and discards its result, so the returned future completes with
     * no value.
     */
    override fun delete(params: FileDeleteParams, requestOptions: RequestOptions) =
        withRawResponse().delete(params, requestOptions).thenAccept(FileServiceAsyncImplDeleteClosure)

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        FileServiceAsync.WithRawResponse {

        // Each handler takes this view's JSON mapper, while delete uses the shared emptyHandler.
        internal val updateHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val listHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val addHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val getHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val uploadHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())
        internal val deleteHandler = emptyHandler

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // The upload body goes to the builder unchanged rather than through json(), and the extra
        // "upload" segment follows the directory id.
        override fun upload(params: FileUploadParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(filesRequest("POST", params.directoryId(), "upload").body(params._body()), requestOptions) { r, o ->
                FileServiceAsyncImplWithRawResponseImplUploadClosure2x1(r, this, o)
            }

        override fun add(params: FileAddParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(filesRequest("POST", params.directoryId()).body(json(params._body())), requestOptions) { r, o ->
                FileServiceAsyncImplWithRawResponseImplAddClosure2x1(r, this, o)
            }

        // Page size and token come from Optionals and are passed as null when absent. The list
        // closure also receives params.
        override fun list(params: FileListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<FileListPageAsync>> {
            val request = filesRequest("GET", params.directoryId()).putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> FileServiceAsyncImplWithRawResponseImplListClosure2x1(r, this, o, params) }
        }

        // The file id passes through entryId before it becomes the last path segment. get, update
        // and delete all address a file this way.
        override fun get(params: FileGetParams, requestOptions: RequestOptions) =
            clientOptions.sendAsync(filesRequest("GET", params.directoryId(), entryId(params.directoryFileId())), requestOptions) { r, o ->
                FileServiceAsyncImplWithRawResponseImplGetClosure2x1(r, this, o)
            }

        override fun update(params: FileUpdateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<FileUpdateResponse>> {
            val request = filesRequest("PATCH", params.directoryId(), entryId(params.directoryFileId())).body(json(params._body()))
            return clientOptions.sendAsync(request, requestOptions) { r, o -> FileServiceAsyncImplWithRawResponseImplUpdateClosure2x1(r, this, o) }
        }

        override fun delete(params: FileDeleteParams, requestOptions: RequestOptions): CompletableFuture<HttpResponse> {
            val request = filesRequest("DELETE", params.directoryId(), entryId(params.directoryFileId()))
            // The request closure runs only when a body is present, and it is handed the builder
            // before the request is built.
            params._body().ifPresent { FileServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1(request, this)(it) }
            // The request is built and executed here. The delete closure is then run on the
            // response for its effect, and also passes that same response on to the caller.
            return clientOptions.executeAsync(request.build())
                .thenApply { it.also { FileServiceAsyncImplWithRawResponseImplDeleteClosure2x1(it, this)() } }
        }

        // Wraps any body in a JSON request body using this view's mapper.
        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)
    }
}
