/*
 * Blocking access to the beta chat-session endpoints under api/v1/beta/chat/sessions. The public
 * ChatServiceImpl forwards each call to its lazily built raw view and parses the result, except
 * delete, which returns nothing. The raw view puts the session id, when one is needed, right after
 * the sessions segment and JSON-encodes bodies with the client's mapper. It then either parses at
 * once through executeParsed with a handler, or gives send a factory that wraps the response
 * together with this view and the options.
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
import ai.torvanex.llamacloud.models.beta.chat.ChatCreateParams
import ai.torvanex.llamacloud.models.beta.chat.ChatCreateResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatDeleteParams
import ai.torvanex.llamacloud.models.beta.chat.ChatGetSummaryParams
import ai.torvanex.llamacloud.models.beta.chat.ChatGetSummaryResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatListPage
import ai.torvanex.llamacloud.models.beta.chat.ChatListParams
import ai.torvanex.llamacloud.models.beta.chat.ChatRetrieveParams
import ai.torvanex.llamacloud.models.beta.chat.ChatRetrieveResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatStreamParams
import ai.torvanex.llamacloud.models.beta.chat.ChatStreamResponse
import java.util.function.Consumer

/**
 * Holds one ClientOptions that never changes here; new options mean a new instance from
 * withOptions.
 */
class ChatServiceImpl internal constructor(private val clientOptions: ClientOptions) : ChatService {

    /**
     * Created on the first call and then shared by every call on this instance.
     */
    private val withRawResponse: ChatService.WithRawResponse by lazy { WithRawResponseImpl(clientOptions) }

    override fun withRawResponse(): ChatService.WithRawResponse = withRawResponse

    override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ChatService =
        ChatServiceImpl(clientOptions.toBuilder().apply(modifier::accept).build())

    override fun create(params: ChatCreateParams, requestOptions: RequestOptions): ChatCreateResponse =
        withRawResponse().create(params, requestOptions).parse()

    override fun retrieve(params: ChatRetrieveParams, requestOptions: RequestOptions): ChatRetrieveResponse =
        withRawResponse().retrieve(params, requestOptions).parse()

    override fun list(params: ChatListParams, requestOptions: RequestOptions): ChatListPage =
        withRawResponse().list(params, requestOptions).parse()

    /**
     * Returns Unit: the raw delete runs and handles the response, and nothing is passed back to
     * the caller.
     */
    override fun delete(params: ChatDeleteParams, requestOptions: RequestOptions) {
        withRawResponse().delete(params, requestOptions)
    }

    override fun getSummary(params: ChatGetSummaryParams, requestOptions: RequestOptions): ChatGetSummaryResponse =
        withRawResponse().getSummary(params, requestOptions).parse()

    override fun stream(params: ChatStreamParams, requestOptions: RequestOptions): ChatStreamResponse =
        withRawResponse().stream(params, requestOptions).parse()

    class WithRawResponseImpl internal constructor(internal val clientOptions: ClientOptions) :
        ChatService.WithRawResponse {

        // One handler per response type, each tied to this view's JSON mapper. The create handler
        // is private, so only code in this class can use it.
        private val createHandler = CreateResponseHandler(clientOptions.jsonMapper())
        internal val retrieveHandler = RetrieveResponseHandler(clientOptions.jsonMapper())
        internal val listHandler = ListPageResponseHandler(clientOptions.jsonMapper())
        internal val getSummaryHandler = GetSummaryResponseHandler(clientOptions.jsonMapper())
        internal val streamHandler = StreamResponseHandler(clientOptions.jsonMapper())

        override fun withOptions(modifier: Consumer<ClientOptions.Builder>): ChatService.WithRawResponse =
            WithRawResponseImpl(clientOptions.toBuilder().apply(modifier::accept).build())

        // Create is parsed inline through executeParsed, while the GET calls below leave the work
        // to response wrappers built by send's factory.
        override fun create(params: ChatCreateParams, requestOptions: RequestOptions): HttpResponseFor<ChatCreateResponse> =
            clientOptions.executeParsed(request("POST").body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body())), requestOptions, createHandler) { it.validate() }

        // The Optional is unwrapped with orElse(null), so an absent id reaches checkRequired as
        // null before anything is sent. For example, id s1 gives .../chat/sessions/s1.
        override fun retrieve(params: ChatRetrieveParams, requestOptions: RequestOptions): HttpResponseFor<ChatRetrieveResponse> =
            clientOptions.send(request("GET", sessionId(params.sessionId().orElse(null))), requestOptions) { response, options ->
                ChatRetrieveCall(response, this, options)
            }

        // Unset page size or page token values are passed to putQueryParam as null. The page
        // wrapper also receives params.
        override fun list(params: ChatListParams, requestOptions: RequestOptions): HttpResponseFor<ChatListPage> {
            val request = request("GET")
                .putQueryParam("page_size", params.pageSize().orElse(null))
                .putQueryParam("page_token", params.pageToken().orElse(null))
            return clientOptions.send(request, requestOptions) { response, options -> ChatListPageCall(response, this, options, params) }
        }

        // The JSON body is attached only when params has one. use closes the response once
        // emptyHandler has handled it, and also then returns that same response object.
        override fun delete(params: ChatDeleteParams, requestOptions: RequestOptions): HttpResponse {
            val request = request("DELETE", sessionId(params.sessionId().orElse(null)))
            params._body().ifPresent { request.body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), it)) }
            return clientOptions.execute(request.build()).also { response -> response.use { emptyHandler.handle(it) } }
        }

        // The summary sits one level below the session, at .../sessions/{sessionId}/summary.
        override fun getSummary(params: ChatGetSummaryParams, requestOptions: RequestOptions): HttpResponseFor<ChatGetSummaryResponse> =
            clientOptions.send(request("GET", sessionId(params.sessionId().orElse(null)), "summary"), requestOptions) { response, options ->
                ChatGetSummaryCall(response, this, options)
            }

        // POST with the params body to .../sessions/{sessionId}/stream; the wrapper is built the
        // same way as for the other send calls.
        override fun stream(params: ChatStreamParams, requestOptions: RequestOptions): HttpResponseFor<ChatStreamResponse> {
            val request = request("POST", sessionId(params.sessionId().orElse(null)), "stream")
                .body(HttpRequestBodiesJsonClosure(clientOptions.jsonMapper(), params._body()))
            return clientOptions.send(request, requestOptions) { response, options -> ChatStreamCall(response, this, options) }
        }

        // A fixed prefix, then any extra segments in order. Returning the builder unbuilt lets
        // callers add a body or query values afterwards.
        private fun request(method: String, vararg path: String) =
            HttpRequest.builder().method(method).addPathSegments("api", "v1", "beta", "chat", "sessions", *path)

        // Takes a nullable id, so each caller first unwraps its Optional with orElse(null).
        private fun sessionId(sessionId: String?) = checkRequired("sessionId", sessionId)
    }
}
