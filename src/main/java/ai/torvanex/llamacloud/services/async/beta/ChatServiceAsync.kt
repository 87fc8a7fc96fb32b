package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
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

/** Conversational chat sessions, each call returning a future of its answer. */
interface ChatServiceAsync {

    /** Returns a view of this service that gives access to raw HTTP responses. */
    fun withRawResponse(): WithRawResponse

    /** Returns a view of this service with the given option modifications applied. */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ChatServiceAsync

    /** Create a new chat session. */
    fun create(): CompletableFuture<ChatCreateResponse> = create(ChatCreateParams.none())

    /** @see create */
    fun create(params: ChatCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ChatCreateResponse>

    /** Get a chat session by ID, with its events. */
    fun retrieve(sessionId: String, params: ChatRetrieveParams = ChatRetrieveParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ChatRetrieveResponse> =
        retrieve(params.toBuilder().sessionId(sessionId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(params: ChatRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ChatRetrieveResponse>

    /** List chat sessions. */
    fun list(): CompletableFuture<ChatListPageAsync> = list(ChatListParams.none())

    /** @see list */
    fun list(params: ChatListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ChatListPageAsync>

    /** Delete a chat session by ID. */
    fun delete(sessionId: String, params: ChatDeleteParams = ChatDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Void?> =
        delete(params.toBuilder().sessionId(sessionId).build(), requestOptions)

    /** @see delete */
    fun delete(params: ChatDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<Void?>

    /** Get a summary of a chat session by ID. */
    fun getSummary(sessionId: String, params: ChatGetSummaryParams = ChatGetSummaryParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ChatGetSummaryResponse> =
        getSummary(params.toBuilder().sessionId(sessionId).build(), requestOptions)

    /** @see getSummary */
    fun getSummary(params: ChatGetSummaryParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ChatGetSummaryResponse>

    /** Send a message to a session and get the agent's answer. */
    fun stream(sessionId: String, params: ChatStreamParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ChatStreamResponse> =
        stream(params.toBuilder().sessionId(sessionId).build(), requestOptions)

    /** @see stream */
    fun stream(params: ChatStreamParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<ChatStreamResponse>

    /** A view of [ChatServiceAsync] that gives access to raw HTTP responses. */
    interface WithRawResponse {

        /** Returns a view of this service with the given option modifications applied. */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /** [ChatServiceAsync.create], as a raw response. */
        fun create(): CompletableFuture<HttpResponseFor<ChatCreateResponse>> = create(ChatCreateParams.none())

        /** @see create */
        fun create(params: ChatCreateParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ChatCreateResponse>>

        /** [ChatServiceAsync.retrieve], as a raw response. */
        fun retrieve(sessionId: String, params: ChatRetrieveParams = ChatRetrieveParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ChatRetrieveResponse>> =
            retrieve(params.toBuilder().sessionId(sessionId).build(), requestOptions)

        /** @see retrieve */
        fun retrieve(params: ChatRetrieveParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ChatRetrieveResponse>>

        /** [ChatServiceAsync.list], as a raw response. */
        fun list(): CompletableFuture<HttpResponseFor<ChatListPageAsync>> = list(ChatListParams.none())

        /** @see list */
        fun list(params: ChatListParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ChatListPageAsync>>

        /** [ChatServiceAsync.delete], as a raw response. */
        fun delete(sessionId: String, params: ChatDeleteParams = ChatDeleteParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponse> =
            delete(params.toBuilder().sessionId(sessionId).build(), requestOptions)

        /** @see delete */
        fun delete(params: ChatDeleteParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponse>

        /** [ChatServiceAsync.getSummary], as a raw response. */
        fun getSummary(sessionId: String, params: ChatGetSummaryParams = ChatGetSummaryParams.none(), requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ChatGetSummaryResponse>> =
            getSummary(params.toBuilder().sessionId(sessionId).build(), requestOptions)

        /** @see getSummary */
        fun getSummary(params: ChatGetSummaryParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ChatGetSummaryResponse>>

        /** [ChatServiceAsync.stream], as a raw response. */
        fun stream(sessionId: String, params: ChatStreamParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ChatStreamResponse>> =
            stream(params.toBuilder().sessionId(sessionId).build(), requestOptions)

        /** @see stream */
        fun stream(params: ChatStreamParams, requestOptions: RequestOptions = RequestOptions.none()): CompletableFuture<HttpResponseFor<ChatStreamResponse>>
    }
}
