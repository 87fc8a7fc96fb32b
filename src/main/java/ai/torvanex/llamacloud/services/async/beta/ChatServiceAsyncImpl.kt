/*
 * Sends the chat-session API calls asynchronously and returns futures of their parsed answers.
 * Each outer method goes through the raw view, WithRawResponseImpl. That view builds an
 * HttpRequest under api/v1/beta/chat/sessions, sends it with the shared ClientOptions and hands
 * the response to a per-call callback. The outer method then maps that future to its model with
 * thenApply, or, for delete, to a Void? future with thenAccept. Both layers keep their options in
 * a val, so withOptions returns a new object instead of changing a live one.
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
import ai.torvanex.llamacloud.models.beta.chat.ChatCreateParams
import ai.torvanex.llamacloud.models.beta.chat.ChatCreateResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatDeleteParams
import ai.torvanex.llamacloud.models.beta.chat.ChatGetSummaryParams
import ai.torvanex.llamacloud.models.beta.chat.ChatGetSummaryResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatListPageAsync
import ai.torvanex.llamacloud.models.beta.chat.ChatListParams
import ai.torvanex.llamacloud.models.beta.chat.ChatRetrieveParams
import ai.torvanex.llamacloud.models.beta.chat.ChatRetrieveResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatStreamParams
import ai.torvanex.llamacloud.models.beta.chat.ChatStreamResponse
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class ChatServiceAsyncImpl internal constructor(private val clientOptions: ClientOptions) : ChatServiceAsync {

    /**
     * Built once, on first use, and then shared by every call on this instance. Kotlin's default
     * lazy is synchronized, so concurrent first calls still get one raw view.
     */
    private val withRawResponse: ChatServiceAsync.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): ChatServiceAsync.WithRawResponse = withRawResponse

    /**
     * Builds a fresh service over options copied through toBuilder with modifier applied. This
     * instance keeps its own clientOptions and its cached raw view.
     */
    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ChatServiceAsync =
        ChatServiceAsyncImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    /**
     * If the raw future fails, thenApply skips ChatServiceAsyncImplCreateClosure and the returned
     * future fails with the same cause.
     */
    override fun create(params: ChatCreateParams, requestOptions: RequestOptions): CompletableFuture<ChatCreateResponse> =
        withRawResponse().create(params, requestOptions).thenApply(ChatServiceAsyncImplCreateClosure)

    override fun retrieve(params: ChatRetrieveParams, requestOptions: RequestOptions): CompletableFuture<ChatRetrieveResponse> =
        withRawResponse().retrieve(params, requestOptions).thenApply(ChatServiceAsyncImplRetrieveClosure)

    override fun list(params: ChatListParams, requestOptions: RequestOptions): CompletableFuture<ChatListPageAsync> =
        withRawResponse().list(params, requestOptions).thenApply(ChatServiceAsyncImplListClosure)

    /**
     * thenAccept drops the result after ChatServiceAsyncImplDeleteClosure sees the response, so
     * the future completes with null on success.
     */
    override fun delete(params: ChatDeleteParams, requestOptions: RequestOptions): CompletableFuture<Void?> =
        withRawResponse().delete(params, requestOptions).thenAccept(ChatServiceAsyncImplDeleteClosure)

    override fun getSummary(params: ChatGetSummaryParams, requestOptions: RequestOptions): CompletableFuture<ChatGetSummaryResponse> =
        withRawResponse().getSummary(params, requestOptions).thenApply(ChatServiceAsyncImplGetSummaryClosure)

    override fun stream(params: ChatStreamParams, requestOptions: RequestOptions): CompletableFuture<ChatStreamResponse> =
        withRawResponse().stream(params, requestOptions).thenApply(ChatServiceAsyncImplStreamClosure)

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        ChatServiceAsync.WithRawResponse {

        // Each handler is made when this view is constructed, from its own clientOptions'
        // jsonMapper. A view from withOptions therefore gets handlers over the new mapper.
        internal val createHandler = ChatServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(clientOptions.jsonMapper())
        internal val retrieveHandler = ChatServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(clientOptions.jsonMapper())
        internal val listHandler = ChatServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(clientOptions.jsonMapper())
        internal val getSummaryHandler = ChatServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(clientOptions.jsonMapper())
        internal val streamHandler = ChatServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5(clientOptions.jsonMapper())
        // Delete parses no model, so it uses the shared emptyHandler rather than a JSON handler.
        internal val deleteHandler = emptyHandler

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ChatServiceAsync.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // POSTs to the session collection with params._body() serialized by this view's mapper.
        // The callback gets the response, this view and the options in effect.
        override fun create(params: ChatCreateParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ChatCreateResponse>> =
            clientOptions.sendAsync(request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body())), requestOptions) { response, options ->
                ChatServiceAsyncImplWithRawResponseImplCreateClosure2x1(response, this, options)
            }

        // The session ID is read and checked while the arguments are evaluated, before sendAsync
        // runs. An absent ID therefore reaches checkRequired as null on the caller's thread, not
        // inside the future. For session "s1" the segments are api, v1, beta, chat, sessions, s1.
        override fun retrieve(params: ChatRetrieveParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ChatRetrieveResponse>> =
            clientOptions.sendAsync(request("GET", sessionId(params.sessionId().orElse(null))), requestOptions) { response, options ->
                ChatServiceAsyncImplWithRawResponseImplRetrieveClosure2x1(response, this, options)
            }

        // list is the only call that also passes params to its callback.
        override fun list(params: ChatListParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ChatListPageAsync>> {
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            return clientOptions.sendAsync(request, requestOptions) { response, options ->
                ChatServiceAsyncImplWithRawResponseImplListClosure2x1(response, this, options, params)
            }
        }

        // Unlike the other calls, delete uses executeAsync with the built request and returns a
        // plain HttpResponse rather than an HttpResponseFor.
        override fun delete(params: ChatDeleteParams, requestOptions: RequestOptions): CompletableFuture<HttpResponse> {
            val request = request("DELETE", sessionId(params.sessionId().orElse(null)))
            // A body is attached only when params._body() is present; otherwise the DELETE goes
            // out without one.
            params._body().ifPresent { ChatServiceAsyncImplWithRawResponseImplDeleteRequestClosure1x1(request, this)(it) }
            // it.also passes on the same response object after
            // ChatServiceAsyncImplWithRawResponseImplDeleteClosure2x1 runs on it. An exception
            // from that call completes the future exceptionally.
            return clientOptions.executeAsync(request.build())
                .thenApply { it.also { ChatServiceAsyncImplWithRawResponseImplDeleteClosure2x1(it, this)() } }
        }

        override fun getSummary(params: ChatGetSummaryParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ChatGetSummaryResponse>> =
            clientOptions.sendAsync(request("GET", sessionId(params.sessionId().orElse(null)), "summary"), requestOptions) { response, options ->
                ChatServiceAsyncImplWithRawResponseImplGetSummaryClosure2x1(response, this, options)
            }

        override fun stream(params: ChatStreamParams, requestOptions: RequestOptions): CompletableFuture<HttpResponseFor<ChatStreamResponse>> {
            val request = request("POST", sessionId(params.sessionId().orElse(null)), "stream")
                .body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.sendAsync(request, requestOptions) { response, options ->
                ChatServiceAsyncImplWithRawResponseImplStreamClosure2x1(response, this, options)
            }
        }

        // Extra segments follow the fixed prefix in order. For example, request("GET", "s1",
        // "summary") gives api/v1/beta/chat/sessions/s1/summary.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "beta", "chat", "sessions", *path)

        // Every per-session call routes its ID through here, under the name "sessionId".
        private fun sessionId(sessionId: String?) = checkRequired("sessionId", sessionId)
    }
}
