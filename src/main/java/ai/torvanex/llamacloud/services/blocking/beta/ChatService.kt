package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.ClientOptions
import ai.torvanex.llamacloud.core.RequestOptions
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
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

import com.google.errorprone.annotations.MustBeClosed

import java.util.function.Consumer

/**
 * Conversational chat sessions.
 */
interface ChatService {
    /**
     * Returns a view of this service that gives access to raw HTTP responses.
     */
    fun withRawResponse(): WithRawResponse

    /**
     * Returns a view of this service with the given option modifications applied.
     */
    fun withOptions(modifier: Consumer<ClientOptions.Builder>): ChatService

    /** Create a new Chat Session */
    fun create(): ChatCreateResponse = create(ChatCreateParams.none())

    /** @see create */
    fun create(
        params: ChatCreateParams = ChatCreateParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ChatCreateResponse

    /** @see create */
    fun create(params: ChatCreateParams): ChatCreateResponse = create(params, RequestOptions.none())

    /** @see create */
    fun create(requestOptions: RequestOptions): ChatCreateResponse =
        create(ChatCreateParams.none(), requestOptions)

    /** Get a chat session by ID */
    fun retrieve(sessionId: String): ChatRetrieveResponse =
        retrieve(sessionId, ChatRetrieveParams.none())

    /** @see retrieve */
    fun retrieve(
        sessionId: String,
        params: ChatRetrieveParams = ChatRetrieveParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ChatRetrieveResponse = retrieve(params.toBuilder().sessionId(sessionId).build(), requestOptions)

    /** @see retrieve */
    fun retrieve(
        sessionId: String,
        params: ChatRetrieveParams,
    ): ChatRetrieveResponse = retrieve(sessionId, params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        params: ChatRetrieveParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ChatRetrieveResponse

    /** @see retrieve */
    fun retrieve(params: ChatRetrieveParams): ChatRetrieveResponse =
        retrieve(params, RequestOptions.none())

    /** @see retrieve */
    fun retrieve(
        sessionId: String,
        requestOptions: RequestOptions,
    ): ChatRetrieveResponse = retrieve(sessionId, ChatRetrieveParams.none(), requestOptions)

    /** List chat sessions */
    fun list(): ChatListPage = list(ChatListParams.none())

    /** @see list */
    fun list(
        params: ChatListParams = ChatListParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ChatListPage

    /** @see list */
    fun list(params: ChatListParams): ChatListPage = list(params, RequestOptions.none())

    /** @see list */
    fun list(requestOptions: RequestOptions): ChatListPage =
        list(ChatListParams.none(), requestOptions)

    /** Delete a chat session by ID. */
    fun delete(sessionId: String) = delete(sessionId, ChatDeleteParams.none())

    /** @see delete */
    fun delete(
        sessionId: String,
        params: ChatDeleteParams = ChatDeleteParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ) = delete(params.toBuilder().sessionId(sessionId).build(), requestOptions)

    /** @see delete */
    fun delete(
        sessionId: String,
        params: ChatDeleteParams,
    ) = delete(sessionId, params, RequestOptions.none())

    /** @see delete */
    fun delete(params: ChatDeleteParams, requestOptions: RequestOptions = RequestOptions.none())

    /** @see delete */
    fun delete(params: ChatDeleteParams) = delete(params, RequestOptions.none())

    /** @see delete */
    fun delete(sessionId: String, requestOptions: RequestOptions) =
        delete(sessionId, ChatDeleteParams.none(), requestOptions)

    /** Get summary of a chat session by ID */
    fun getSummary(sessionId: String): ChatGetSummaryResponse =
        getSummary(sessionId, ChatGetSummaryParams.none())

    /** @see getSummary */
    fun getSummary(
        sessionId: String,
        params: ChatGetSummaryParams = ChatGetSummaryParams.none(),
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ChatGetSummaryResponse = getSummary(params.toBuilder().sessionId(sessionId).build(), requestOptions)

    /** @see getSummary */
    fun getSummary(
        sessionId: String,
        params: ChatGetSummaryParams,
    ): ChatGetSummaryResponse = getSummary(sessionId, params, RequestOptions.none())

    /** @see getSummary */
    fun getSummary(
        params: ChatGetSummaryParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ChatGetSummaryResponse

    /** @see getSummary */
    fun getSummary(params: ChatGetSummaryParams): ChatGetSummaryResponse =
        getSummary(params, RequestOptions.none())

    /** @see getSummary */
    fun getSummary(sessionId: String, requestOptions: RequestOptions): ChatGetSummaryResponse =
        getSummary(sessionId, ChatGetSummaryParams.none(), requestOptions)

    /**
     * Stream a response from the agent.
     */
    fun stream(
        sessionId: String,
        params: ChatStreamParams,
    ): ChatStreamResponse = stream(sessionId, params, RequestOptions.none())

    /** @see stream */
    fun stream(
        sessionId: String,
        params: ChatStreamParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ChatStreamResponse = stream(params.toBuilder().sessionId(sessionId).build(), requestOptions)

    /**
     * Stream a response from the agent.
     */
    fun stream(params: ChatStreamParams): ChatStreamResponse =
        stream(params, RequestOptions.none())

    /** @see stream */
    fun stream(
        params: ChatStreamParams,
        requestOptions: RequestOptions = RequestOptions.none(),
    ): ChatStreamResponse

    /**
     * A view of [ChatService] that provides access to raw HTTP responses for each method.
     */
    interface WithRawResponse {
        /**
         * Returns a view of this service with the given option modifications applied.
         */
        fun withOptions(modifier: Consumer<ClientOptions.Builder>): WithRawResponse

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ChatService.create].
         */
        @MustBeClosed
        fun create(): HttpResponseFor<ChatCreateResponse> =
            create(ChatCreateParams.none())

        /** @see create */
        @MustBeClosed
        fun create(
            params: ChatCreateParams = ChatCreateParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ChatCreateResponse>

        /** @see create */
        @MustBeClosed
        fun create(params: ChatCreateParams): HttpResponseFor<ChatCreateResponse> =
            create(params, RequestOptions.none())

        /** @see create */
        @MustBeClosed
        fun create(requestOptions: RequestOptions): HttpResponseFor<ChatCreateResponse> =
            create(ChatCreateParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ChatService.retrieve].
         */
        @MustBeClosed
        fun retrieve(sessionId: String): HttpResponseFor<ChatRetrieveResponse> =
            retrieve(sessionId, ChatRetrieveParams.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            sessionId: String,
            params: ChatRetrieveParams = ChatRetrieveParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ChatRetrieveResponse> =
            retrieve(params.toBuilder().sessionId(sessionId).build(), requestOptions)

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            sessionId: String,
            params: ChatRetrieveParams,
        ): HttpResponseFor<ChatRetrieveResponse> = retrieve(sessionId, params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            params: ChatRetrieveParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ChatRetrieveResponse>

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(params: ChatRetrieveParams): HttpResponseFor<ChatRetrieveResponse> =
            retrieve(params, RequestOptions.none())

        /** @see retrieve */
        @MustBeClosed
        fun retrieve(
            sessionId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ChatRetrieveResponse> =
            retrieve(sessionId, ChatRetrieveParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ChatService.list].
         */
        @MustBeClosed
        fun list(): HttpResponseFor<ChatListPage> = list(ChatListParams.none())

        /** @see list */
        @MustBeClosed
        fun list(
            params: ChatListParams = ChatListParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ChatListPage>

        /** @see list */
        @MustBeClosed
        fun list(params: ChatListParams): HttpResponseFor<ChatListPage> =
            list(params, RequestOptions.none())

        /** @see list */
        @MustBeClosed
        fun list(requestOptions: RequestOptions): HttpResponseFor<ChatListPage> =
            list(ChatListParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ChatService.delete].
         */
        @MustBeClosed
        fun delete(sessionId: String): HttpResponse = delete(sessionId, ChatDeleteParams.none())

        /** @see delete */
        @MustBeClosed
        fun delete(
            sessionId: String,
            params: ChatDeleteParams = ChatDeleteParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponse = delete(params.toBuilder().sessionId(sessionId).build(), requestOptions)

        /** @see delete */
        @MustBeClosed
        fun delete(
            sessionId: String,
            params: ChatDeleteParams,
        ): HttpResponse = delete(sessionId, params, RequestOptions.none())

        /** @see delete */
        @MustBeClosed
        fun delete(
            params: ChatDeleteParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponse

        /** @see delete */
        @MustBeClosed
        fun delete(params: ChatDeleteParams): HttpResponse = delete(params, RequestOptions.none())

        /** @see delete */
        @MustBeClosed
        fun delete(sessionId: String, requestOptions: RequestOptions): HttpResponse =
            delete(sessionId, ChatDeleteParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ChatService.getSummary].
         */
        @MustBeClosed
        fun getSummary(sessionId: String): HttpResponseFor<ChatGetSummaryResponse> =
            getSummary(sessionId, ChatGetSummaryParams.none())

        /** @see getSummary */
        @MustBeClosed
        fun getSummary(
            sessionId: String,
            params: ChatGetSummaryParams = ChatGetSummaryParams.none(),
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ChatGetSummaryResponse> = getSummary(params.toBuilder().sessionId(sessionId).build(), requestOptions)

        /** @see getSummary */
        @MustBeClosed
        fun getSummary(
            sessionId: String,
            params: ChatGetSummaryParams,
        ): HttpResponseFor<ChatGetSummaryResponse> = getSummary(sessionId, params, RequestOptions.none())

        /** @see getSummary */
        @MustBeClosed
        fun getSummary(
            params: ChatGetSummaryParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ChatGetSummaryResponse>

        /** @see getSummary */
        @MustBeClosed
        fun getSummary(
            params: ChatGetSummaryParams
        ): HttpResponseFor<ChatGetSummaryResponse> = getSummary(params, RequestOptions.none())

        /** @see getSummary */
        @MustBeClosed
        fun getSummary(
            sessionId: String,
            requestOptions: RequestOptions,
        ): HttpResponseFor<ChatGetSummaryResponse> =
            getSummary(sessionId, ChatGetSummaryParams.none(), requestOptions)

        /**
         * Returns a raw HTTP response, but is otherwise the same as [ChatService.stream].
         */
        @MustBeClosed
        fun stream(
            sessionId: String,
            params: ChatStreamParams,
        ): HttpResponseFor<ChatStreamResponse> = stream(sessionId, params, RequestOptions.none())

        /** @see stream */
        @MustBeClosed
        fun stream(
            sessionId: String,
            params: ChatStreamParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ChatStreamResponse> = stream(params.toBuilder().sessionId(sessionId).build(), requestOptions)

        /** @see stream */
        @MustBeClosed
        fun stream(params: ChatStreamParams): HttpResponseFor<ChatStreamResponse> =
            stream(params, RequestOptions.none())

        /** @see stream */
        @MustBeClosed
        fun stream(
            params: ChatStreamParams,
            requestOptions: RequestOptions = RequestOptions.none(),
        ): HttpResponseFor<ChatStreamResponse>
    }
}
