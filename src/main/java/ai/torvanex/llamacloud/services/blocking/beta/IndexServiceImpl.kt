/*
 * Blocking access to the beta index endpoints under api/v1/beta/indexes: create, list, get, delete
 * and sync. IndexServiceImpl forwards each call to its lazily built raw view and parses the
 * HttpResponseFor, while delete returns nothing. In the raw view, create and get are parsed inline
 * through executeParsed with a handler. list and sync instead give send a factory that wraps the
 * response with this view and the options, and delete handles an empty response itself.
 */
package ai.torvanex.llamacloud.services.blocking.beta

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
import ai.torvanex.llamacloud.models.beta.indexes.IndexCreateParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexCreateResponse
import ai.torvanex.llamacloud.models.beta.indexes.IndexDeleteParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexGetParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexGetResponse
import ai.torvanex.llamacloud.models.beta.indexes.IndexListPage
import ai.torvanex.llamacloud.models.beta.indexes.IndexListParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexSyncParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexSyncResponse
import java.util.function.Consumer

/**
 * Keeps one ClientOptions; withOptions makes a new instance instead of changing this one.
 */
class IndexServiceImpl internal constructor(private val clientOptions: ClientOptions) : IndexService {

    /**
     * Created on the first call and reused after that.
     */
    private val withRawResponse: IndexService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): IndexService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): IndexService =
        IndexServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: IndexCreateParams, requestOptions: RequestOptions): IndexCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    override fun list(params: IndexListParams, requestOptions: RequestOptions): IndexListPage =
        withRawResponse().list(params, requestOptions).parse()

    /**
     * Returns Unit once the raw delete has run.
     */
    override fun delete(params: IndexDeleteParams, requestOptions: RequestOptions) {
        withRawResponse().delete(params, requestOptions)
    }

    override fun get(params: IndexGetParams, requestOptions: RequestOptions): IndexGetResponse =
        withRawResponse().get(params, requestOptions).parse()

    override fun sync(params: IndexSyncParams, requestOptions: RequestOptions): IndexSyncResponse =
        withRawResponse().sync(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        IndexService.WithRawResponse {

        // Handlers are tied to this view's JSON mapper. The create and get handlers are private
        // and used only by executeParsed here, while the list and sync handlers are internal.
        private val createHandler = IndexServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val listHandler = IndexServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        private val getHandler = IndexServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val syncHandler = IndexServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): IndexService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // POST to the collection path with the params body; the validate lambda is handed to
        // executeParsed.
        override fun create(params: IndexCreateParams, requestOptions: RequestOptions): HttpResponseFor<IndexCreateResponse> {
            val request = request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.executeParsed(request, requestOptions, createHandler) { it.validate() }
        }

        // Unset page size or page token values go to putQueryParam as null, and params is also
        // passed to the page wrapper.
        override fun list(params: IndexListParams, requestOptions: RequestOptions): HttpResponseFor<IndexListPage> {
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            return clientOptions.send(request, requestOptions) { r, o -> IndexServiceImplWithRawResponseImplListClosure(r, this, o, params) }
        }

        // The body is attached only when params has one. use closes the response after
        // emptyHandler handles it, and then that same object is returned.
        override fun delete(params: IndexDeleteParams, requestOptions: RequestOptions): HttpResponse {
            val request = request("DELETE", indexId(params.indexId().orElse(null)))
            params._body().ifPresent { request.body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), it)) }
            return clientOptions.execute(request.build()).also { response -> response.use { emptyHandler.handle(it) } }
        }

        // GET .../indexes/{indexId}, parsed inline with getHandler; for example, id i1 gives
        // api/v1/beta/indexes/i1.
        override fun get(params: IndexGetParams, requestOptions: RequestOptions): HttpResponseFor<IndexGetResponse> =
            clientOptions.executeParsed(request("GET", indexId(params.indexId().orElse(null))), requestOptions, getHandler) { it.validate() }

        // Sync is a POST to .../indexes/{indexId}/sync.
        override fun sync(params: IndexSyncParams, requestOptions: RequestOptions): HttpResponseFor<IndexSyncResponse> {
            val request = request("POST", indexId(params.indexId().orElse(null)), "sync")
            // A callable object built from the request and this view is called with
            // params._body(). It runs before send, so the request goes out with whatever that
            // object has set on it.
            IndexServiceImplWithRawResponseImplSyncRequestClosure1x1(request, this)(params._body())
            return clientOptions.send(request, requestOptions) { r, o -> IndexServiceImplWithRawResponseImplSyncClosure(r, this, o) }
        }

        // A fixed prefix followed by any extra segments in order, returned unbuilt so that callers
        // can still add a body or query values.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "beta", "indexes", *path)

        // Takes a nullable id, so an unset Optional reaches checkRequired as null.
        private fun indexId(indexId: String?) = checkRequired("indexId", indexId)
    }
}
