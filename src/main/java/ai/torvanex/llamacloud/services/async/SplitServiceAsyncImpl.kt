/*
 * Implements the asynchronous split-job service in two layers. The outer methods delegate to a
 * raw-response view and map each future's HttpResponseFor result through a per-operation parser.
 * WithRawResponseImpl builds each HTTP request under api/v1/split and hands it to sendAsync
 * together with a lambda that builds a reader for the response. Each layer holds only its
 * ClientOptions, and withOptions on either layer builds a new instance.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.core.sendAsync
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
import ai.torvanex.llamacloud.models.split.SplitListPageAsync
import ai.torvanex.llamacloud.models.split.SplitListParams
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class SplitServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : SplitServiceAsync {

    /**
     * Created on the first call to withRawResponse() and then reused, so every outer method on
     * this instance goes through one raw view and one set of handlers.
     */
    private val withRawResponse: SplitServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): SplitServiceAsync.WithRawResponse = withRawResponse

    /**
     * The modifier runs against a builder taken from the current options, and the result backs a
     * new service, which gets its own lazily built raw view.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SplitServiceAsync =
        SplitServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * If the raw future fails, thenApply never calls the parser and the returned future fails as
     * well, so parsing only ever sees a response that arrived.
     */
    override fun create(params: SplitCreateParams, requestOptions: RequestOptions): CompletableFuture<SplitCreateResponse> =
        withRawResponse().create(params, requestOptions).thenApply(SplitCreateResponseParser)

    override fun list(params: SplitListParams, requestOptions: RequestOptions): CompletableFuture<SplitListPageAsync> =
        withRawResponse().list(params, requestOptions).thenApply(SplitListPageAsyncParser)

    override fun get(params: SplitGetParams, requestOptions: RequestOptions): CompletableFuture<SplitGetResponse> =
        withRawResponse().get(params, requestOptions).thenApply(SplitGetResponseParser)

    override fun cancel(params: SplitCancelParams, requestOptions: RequestOptions): CompletableFuture<SplitCancelResponse> =
        withRawResponse().cancel(params, requestOptions).thenApply(SplitCancelResponseParser)

    override fun delete(params: SplitDeleteParams, requestOptions: RequestOptions): CompletableFuture<SplitDeleteResponse> =
        withRawResponse().delete(params, requestOptions).thenApply(SplitDeleteResponseParser)

    /**
     * Both clientOptions and the handlers are internal rather than private, so helper classes in
     * this module that receive this view can read them; SplitCancelRequestBodySetter, for one,
     * reaches the JSON mapper through clientOptions.
     */
    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) : SplitServiceAsync.WithRawResponse {

        // There is one handler per operation, each built once from the same JSON mapper when the
        // view is constructed.
        internal val createHandler = CreateResponseJsonHandler(clientOptions.jsonMapper())
        internal val listHandler = ListPageResponseJsonHandler(clientOptions.jsonMapper())
        internal val getHandler = SplitGetResponseJsonHandler(clientOptions.jsonMapper())
        internal val cancelHandler = CancelResponseJsonHandler(clientOptions.jsonMapper())
        internal val deleteHandler = DeleteResponseJsonHandler(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): SplitServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        override fun create(params: SplitCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<SplitCreateResponse>> {
            // The whole create body from params._body() is encoded with the client's JSON mapper,
            // and the path stays the bare prefix api/v1/split.
            val request = request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            // sendAsync gets a factory rather than a reader: the lambda receives r and o and
            // builds CreateResponseReader from them, passing this view along.
            return clientOptions.sendAsync(request, requestOptions) { r, o -> CreateResponseReader(r, this, o) }
        }

        override fun list(params: SplitListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<SplitListPageAsync>> {
            // Only the two paging values go out, as the page_size and page_token query parameters;
            // an absent value is passed on as null.
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            // Unlike the other readers, the list reader also receives the original params.
            return clientOptions.sendAsync(request, requestOptions) { r, o -> ListPageResponseReader(r, this, o, params) }
        }

        override fun get(params: SplitGetParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<SplitGetResponse>> {
            // For splitJobId "abc" this sends GET to the segments api, v1, split, abc; an absent
            // id reaches checkRequired as null.
            return clientOptions.sendAsync(request("GET", id(params.splitJobId().orElse(null))), requestOptions) { r, o -> GetResponseReader(r, this, o) }
        }

        override fun cancel(params: SplitCancelParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<SplitCancelResponse>> {
            // For id "abc" the segments are api, v1, split, abc, cancel, so the action comes after
            // the id.
            val request = request("POST", id(params.splitJobId().orElse(null)), "cancel")
            // The body is optional: if params._body() is empty, no body is set; otherwise the
            // setter encodes it and calls body on this same builder, which has to happen before
            // the builder goes to sendAsync below.
            params._body().ifPresent { SplitCancelRequestBodySetter(request, this)(it) }
            return clientOptions.sendAsync(request, requestOptions) { r, o -> CancelResponseReader(r, this, o) }
        }

        override fun delete(params: SplitDeleteParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<SplitDeleteResponse>> {
            val request = request("DELETE", id(params.splitJobId().orElse(null)))
            // This is the same optional-body step as in cancel, done through
            // DeleteRequestBodySetter on the same builder.
            params._body().ifPresent { DeleteRequestBodySetter(request, this)(it) }
            return clientOptions.sendAsync(request, requestOptions) { r, o -> DeleteResponseReader(r, this, o) }
        }

        // Every operation shares the fixed prefix api/v1/split, and the vararg appends the job id
        // and any action segment after it.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "split", *path)

        // Callers convert the Optional with orElse(null), so an absent id reaches checkRequired as
        // null under the name splitJobId.
        private fun id(splitJobId: String?) = checkRequired("splitJobId", splitJobId)
    }
}
