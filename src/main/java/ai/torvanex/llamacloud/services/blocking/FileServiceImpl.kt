/*
 * Implements the blocking client for the endpoints under api/v1/files. Each FileServiceImpl method
 * hands its params to a lazily built WithRawResponseImpl and calls parse on the HttpResponseFor it
 * gets back; delete instead returns nothing. WithRawResponseImpl builds every request from one
 * path helper, passes any file id through checkRequired, and runs the request with
 * clientOptions.executeParsed and a handler made once from clientOptions.jsonMapper(). list also
 * wraps its parsed response into a FileListPage. withOptions on either class returns a new
 * instance over modified options and leaves this one as it is.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.executeParsed
import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpRequestBodiesJsonClosure
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.emptyHandler
import ai.torvanex.llamacloud.core.http.jsonHandler
import ai.torvanex.llamacloud.core.http.parseable
import ai.torvanex.llamacloud.models.files.FileContentParams
import ai.torvanex.llamacloud.models.files.FileCreateParams
import ai.torvanex.llamacloud.models.files.FileCreateResponse
import ai.torvanex.llamacloud.models.files.FileDeleteParams
import ai.torvanex.llamacloud.models.files.FileListPage
import ai.torvanex.llamacloud.models.files.FileListParams
import ai.torvanex.llamacloud.models.files.FileQueryParams
import ai.torvanex.llamacloud.models.files.FileQueryResponse
import ai.torvanex.llamacloud.models.files.FileRetrieveParams
import ai.torvanex.llamacloud.models.files.FileRetrieveResponse
import ai.torvanex.llamacloud.models.files.PresignedUrl
import ai.torvanex.llamacloud.services.async.FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure
import ai.torvanex.llamacloud.services.async.FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2
import ai.torvanex.llamacloud.services.async.FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3
import ai.torvanex.llamacloud.services.async.FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4
import ai.torvanex.llamacloud.services.async.FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5x1
import java.util.function.Consumer

class FileServiceImpl internal constructor(private val clientOptions: ClientOptions) : FileService {

    /**
     * Kotlin's lazy delegate builds the view on first access and reuses it after that, so the
     * handler fields in WithRawResponseImpl are created once per service instance, not once per
     * call.
     */
    private val withRawResponse: FileService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): FileService.WithRawResponse = withRawResponse

    /**
     * The new FileServiceImpl is made from clientOptions.toBuilder() after the modifier has run on
     * it, and it builds its own raw view; this instance keeps its own clientOptions field.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileService =
        FileServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: FileCreateParams, requestOptions: RequestOptions): FileCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    override fun retrieve(params: FileRetrieveParams, requestOptions: RequestOptions): FileRetrieveResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    override fun list(params: FileListParams, requestOptions: RequestOptions): FileListPage =
        withRawResponse().list(params, requestOptions).parse()

    /**
     * The HttpResponse from the raw delete is dropped, so the caller sees only an exception thrown
     * on the raw path.
     */
    override fun delete(params: FileDeleteParams, requestOptions: RequestOptions) {
        withRawResponse().delete(params, requestOptions)
    }

    override fun content(params: FileContentParams, requestOptions: RequestOptions): PresignedUrl =
        withRawResponse().content(params, requestOptions).parse()

    @Deprecated("Use the GET /files endpoint instead")
    override fun query(params: FileQueryParams, requestOptions: RequestOptions): FileQueryResponse =
        withRawResponse().query(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(private val clientOptions: ClientOptions) :
        FileService.WithRawResponse {

        private val createHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        private val retrieveHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        private val listHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        private val contentHandler = FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        private val queryHandler = jsonHandler(clientOptions.jsonMapper(), FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5x1())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): FileService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // POST to api/v1/files. params._body() goes to body() as it is, not wrapped in
        // HttpRequestBodiesJsonClosure the way delete and query wrap theirs, and the lambda calls
        // validate on the parsed FileCreateResponse.
        override fun create(params: FileCreateParams, requestOptions: RequestOptions): HttpResponseFor<FileCreateResponse> =
            clientOptions.executeParsed(request("POST").body(params._body()), requestOptions, createHandler) { it.validate() }

        // An empty fileId Optional becomes null and reaches checkRequired inside fileId. That
        // happens while request's arguments are evaluated, so the check runs before any builder
        // exists.
        override fun retrieve(params: FileRetrieveParams, requestOptions: RequestOptions): HttpResponseFor<FileRetrieveResponse> =
            clientOptions.executeParsed(request("GET", fileId(params.fileId().orElse(null))), requestOptions, retrieveHandler) { it.validate() }

        override fun list(params: FileListParams, requestOptions: RequestOptions): HttpResponseFor<FileListPage> {
            // Absent values are passed to putQueryParam as null, not skipped here. For example,
            // pageSize 20 with no token gives putQueryParam("page_size", 20) and
            // putQueryParam("page_token", null).
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            val response = clientOptions.executeParsed(request, requestOptions, listHandler) { it.validate() }
            // parseable receives a lambda that builds the FileListPage from a new FileServiceImpl
            // over the same clientOptions, the original params and response.parse().
            return response.parseable {
                FileListPage.builder()
                    .service(FileServiceImpl(clientOptions))
                    .params(params)
                    .response(response.parse())
                    .build()
            }
        }

        override fun delete(params: FileDeleteParams, requestOptions: RequestOptions): HttpResponse {
            val request = request("DELETE", fileId(params.fileId().orElse(null)))
            // The JSON body is added to the same builder only when _body() is present, so a delete
            // with no body sends no body.
            params._body().ifPresent { request.body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), it)) }
            // use runs emptyHandler on the response and closes it afterwards, and also then
            // returns that same response object.
            return clientOptions.execute(request.build()).also { response -> response.use { emptyHandler.handle(it) } }
        }

        override fun content(params: FileContentParams, requestOptions: RequestOptions): HttpResponseFor<PresignedUrl> =
            clientOptions.executeParsed(request("GET", fileId(params.fileId().orElse(null)), "content"), requestOptions, contentHandler) { it.validate() }

        @Deprecated("Use the GET /files endpoint instead")
        override fun query(params: FileQueryParams, requestOptions: RequestOptions): HttpResponseFor<FileQueryResponse> {
            // Unlike delete, query always sets a JSON body, built from params._body() with the
            // client's mapper.
            val request = request("POST", "query").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.executeParsed(request, requestOptions, queryHandler) { it.validate() }
        }


        // Every path starts with api, v1, files and then the varargs in order. For example,
        // request("GET", "abc", "content") gives api/v1/files/abc/content. The builder comes back
        // unbuilt so callers can still add a body or query parameters.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "files", *path)

        private fun fileId(fileId: String?) = checkRequired("fileId", fileId)
    }
}
