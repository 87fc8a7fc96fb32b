/*
 * Gives blocking calls for the files inside one directory: upload, add, list, read, update and
 * remove, all under api/v1/beta/directories/{directoryId}/files. FileServiceImpl forwards each
 * call to a lazily made WithRawResponseImpl and parses what it returns, except delete, which drops
 * the response. The raw side builds its paths with the shared top-level helpers filesRequest and
 * entryId. It then either runs executeParsed with a handler or hands the response to a closure
 * that receives this instance. Both helpers pass their ids through checkRequired while the request
 * is being built, before anything is sent.
 */
package ai.torvanex.llamacloud.services.blocking.beta.directories

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.executeParsed
import ai.torvanex.llamacloud.core.send
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.emptyHandler
import ai.torvanex.llamacloud.models.beta.directories.files.*
import java.util.Optional
import java.util.function.Consumer

class FileServiceImpl internal constructor(private val clientOptions: ClientOptions) : FileService {

    /**
     * Built on first use and shared by every call of this instance.
     */
    private val withRawResponse: FileService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): FileService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileService =
        FileServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun upload(params: FileUploadParams, requestOptions: RequestOptions) =
        withRawResponse().upload(params, requestOptions).parse()

    override fun add(params: FileAddParams, requestOptions: RequestOptions) =
        withRawResponse().add(params, requestOptions).parse()

    override fun list(params: FileListParams, requestOptions: RequestOptions) =
        withRawResponse().list(params, requestOptions).parse()

    override fun get(params: FileGetParams, requestOptions: RequestOptions) =
        withRawResponse().get(params, requestOptions).parse()

    override fun update(params: FileUpdateParams, requestOptions: RequestOptions) =
        withRawResponse().update(params, requestOptions).parse()

    /**
     * Nothing is parsed, and the call returns once the raw delete has run and its response has
     * been handled.
     */
    override fun delete(params: FileDeleteParams, requestOptions: RequestOptions) {
        withRawResponse().delete(params, requestOptions)
    }

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        FileService.WithRawResponse {

        /**
         * The handlers are made once per instance, each bound to the JSON mapper of this
         * instance's options.
         */
        internal val updateHandler = FileServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val listHandler = FileServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        private val addHandler = FileServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val getHandler = FileServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val uploadHandler = FileServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        /**
         * Posts to .../files/upload and sets params._body() on the request as it is. Add and
         * update differ here, because they wrap their bodies as JSON through json().
         */
        override fun upload(params: FileUploadParams, requestOptions: RequestOptions) =
            clientOptions.send(filesRequest("POST", params.directoryId(), "upload").body(params._body()), requestOptions) { r, o ->
                FileServiceImplWithRawResponseImplUploadClosure(r, this, o)
            }

        /**
         * Posts to the files path itself, for example api/v1/beta/directories/d1/files for
         * directory d1, with a JSON body, and the parsed result is validated.
         */
        override fun add(params: FileAddParams, requestOptions: RequestOptions) =
            clientOptions.executeParsed(filesRequest("POST", params.directoryId()).body(json(params._body())), requestOptions, addHandler) { it.validate() }

        override fun list(params: FileListParams, requestOptions: RequestOptions): HttpResponseFor<FileListPage> {
            // A paging value that is absent from params is passed as null, and the closure also
            // receives params.
            val request = filesRequest("GET", params.directoryId()).putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            return clientOptions.send(request, requestOptions) { r, o -> FileServiceImplWithRawResponseImplListClosure(r, this, o, params) }
        }

        /**
         * Directory d1 and file f1 give GET api/v1/beta/directories/d1/files/f1.
         */
        override fun get(params: FileGetParams, requestOptions: RequestOptions) =
            clientOptions.send(filesRequest("GET", params.directoryId(), entryId(params.directoryFileId())), requestOptions) { r, o ->
                FileServiceImplWithRawResponseImplGetClosure(r, this, o)
            }

        override fun update(params: FileUpdateParams, requestOptions: RequestOptions): HttpResponseFor<FileUpdateResponse> {
            // Sends a PATCH to the same path as get, with the params body as JSON, and the update
            // closure handles the response.
            val request = filesRequest("PATCH", params.directoryId(), entryId(params.directoryFileId())).body(json(params._body()))
            return clientOptions.send(request, requestOptions) { r, o -> FileServiceImplWithRawResponseImplUpdateClosure(r, this, o) }
        }

        override fun delete(params: FileDeleteParams, requestOptions: RequestOptions): HttpResponse {
            val request = filesRequest("DELETE", params.directoryId(), entryId(params.directoryFileId()))
            // A JSON body is attached only when params carry one.
            params._body().ifPresent { request.body(json(it)) }
            // Executes the built request and lets emptyHandler handle the response inside use,
            // which closes it afterwards. That same response object is then returned.
            return clientOptions.execute(request.build()).also { response -> response.use { emptyHandler.handle(it) } }
        }

        /**
         * Wraps a body for sending as JSON with this instance's mapper, for add, update and
         * delete.
         */
        private fun json(body: Any) = HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), body)
    }
}

/** A request under `api/v1/beta/directories/{directoryId}/files`, in both flavours. */
internal fun filesRequest(method: String, directoryId: Optional<String>, vararg path: String) =
    HttpRequest.builder().method(method)
        .addPathSegments("api", "v1", "beta", "directories", checkRequired("directoryId", directoryId.orElse(null)), "files", *path)

/**
 * Unwraps the file id for get, update and delete and hands it to checkRequired under the name
 * directoryFileId.
 */
internal fun entryId(directoryFileId: Optional<String>) = checkRequired("directoryFileId", directoryFileId.orElse(null))
