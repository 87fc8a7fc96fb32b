/*
 * Checks beta chat sessions through the sync and async clients. A session is created over index
 * ids, and stream posts a message and returns a reply. Retrieve, getSummary and list read back
 * what the streams recorded. The Kind visitor turns each decoded event into a short label, so
 * event sequences compare as lists of strings. The last test decodes hand-written JSON to show how
 * each event type maps to its variant, how an unknown type keeps its raw JSON, and when validate
 * throws.
 */
package ai.torvanex.llamacloud.services.beta

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.beta.chat.ChatCreateParams
import ai.torvanex.llamacloud.models.beta.chat.ChatListParams
import ai.torvanex.llamacloud.models.beta.chat.ChatRetrieveResponse
import ai.torvanex.llamacloud.models.beta.chat.ChatRetrieveResponse.Event
import ai.torvanex.llamacloud.models.beta.chat.ChatStreamParams
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ChatServiceTest {
    private val chat = StandIn.client().beta().chat()
    private val chatAsync = StandIn.asyncClient().beta().chat()

    /**
     * Returns only the new id. With no index ids the session gets an empty list.
     */
    private fun session(vararg indexIds: String) = chat.create(ChatCreateParams.builder().indexIds(indexIds.toList()).build()).id()

    private fun message(text: String) = ChatStreamParams.builder().message(text).build()

    @Test
    fun `create starts a session over the given indexes`() {
        val a = chat.create(ChatCreateParams.builder().indexIds(listOf("idx-a")).build())
        assertEquals(listOf("idx-a"), a.indexIds().get())
        // A new session carries job metadata with an empty export config list.
        assertEquals(listOf<String>(), a.jobMetadata().get().exportConfigIds().get())
        val b = chatAsync.create(ChatCreateParams.builder().indexIds(listOf("idx-b", "idx-c")).build()).get()
        assertEquals(listOf("idx-b", "idx-c"), b.indexIds().get())
        // create with no params is accepted, and the index ids then read as an empty list.
        val raw = chat.withRawResponse().create()
        assertEquals(200, raw.statusCode())
        assertEquals(listOf<String>(), raw.parse().indexIds().get())
    }

    @Test
    fun `stream answers from the session's earlier messages`() {
        val id = session()
        // The first message has no earlier messages to compare with.
        assertEquals("No earlier message shares a word with \"the cat sat\".", chat.stream(id, message("the cat sat")).text())
        // The second message shares "cat" with the first. The reply gives the count, quotes the
        // earlier message and puts the shared words in parentheses.
        assertEquals(
            "1 earlier message(s) share words with \"a cat ran\": \"the cat sat\" (cat)",
            chatAsync.stream(id, message("a cat ran")).get().text(),
        )
        val raw = chat.withRawResponse().stream(id, message("dogs bark"))
        assertEquals(200, raw.statusCode())
        assertEquals(id, raw.parse().sessionId())
    }

    @Test
    fun `retrieve gives a session with its events, and an unknown id is not found`() {
        val id = session("idx-r")
        // One stream call records five events in order: the user input, a tool call, its result,
        // the reply text and a stop.
        chat.stream(id, message("hello there"))
        val kinds = chat.retrieve(id).events().map { event -> event.accept(Kind) }
        // The tool result reads "none" because "hello there" is the session's first message.
        assertEquals(listOf("user_input:hello there", "tool_call:shared_words", "tool_result:none", "text", "stop"), kinds)
        assertEquals(listOf("idx-r"), chatAsync.withRawResponse().retrieve(id).get().parse().indexIds().get())
        // A session that has never been streamed to has no events.
        assertEquals(listOf<Event>(), chatAsync.retrieve(session()).get().events())
        assertThrows<NotFoundException> { chat.retrieve("missing") }
        val failed = assertThrows<ExecutionException> { chatAsync.retrieve("missing").get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
    }

    @Test
    fun `list pages through the sessions`() {
        val ids = listOf(session("l1"), session("l2"))
        // Page size 1 makes each page hold exactly one session.
        var page = chat.list(ChatListParams.builder().pageSize(1).build())
        assertEquals(1, page.items().size)
        val seen = page.items().map { it.id() }.toMutableList()
        while (page.hasNextPage()) {
            page = page.nextPage()
            seen += page.items().map { it.id() }
        }
        assertTrue(seen.containsAll(ids))
        val asyncPage = chatAsync.list(ChatListParams.builder().pageSize(1).build()).get()
        assertEquals(seen[1], asyncPage.nextPage().get().items().single().id())
        // Without params, one page returns all the sessions in the same order as the paged walk.
        assertEquals(seen, chat.withRawResponse().list().parse().items().map { it.id() })
    }

    @Test
    fun `delete removes a session, and a message to it is not found`() {
        val id = session()
        chat.delete(id)
        // Streaming to a deleted session is not found.
        assertThrows<NotFoundException> { chat.stream(id, message("anyone?")) }
        val other = session()
        chatAsync.withRawResponse().delete(other).get()
        // The session was already deleted through the raw call, so this second delete fails,
        // wrapped by the future.
        val failed = assertThrows<ExecutionException> { chatAsync.delete(other).get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
    }

    @Test
    fun `getSummary is computed from the session's events`() {
        val a = session()
        // A session with no events gets the fixed "No messages yet." text.
        assertEquals("No messages yet.", chat.getSummary(a).summary())
        chat.stream(a, message("first"))
        chat.stream(a, message("second"))
        val summary = chatAsync.getSummary(a).get()
        assertEquals("2 message(s): first / second", summary.summary())
        // Two streams of five events each give 10 events. The summary lists each user input in
        // order, joined by " / ".
        assertEquals(10L, summary.eventCount())
        val b = session()
        chat.stream(b, message("only"))
        assertEquals("1 message(s): only", chat.withRawResponse().getSummary(b).parse().summary())
    }

    @Test
    fun `events decode by kind, an unknown kind keeps its JSON, and malformed events fail validation`() {
        // The JSON holds one event of each known type and ends with a "video" type that the model
        // does not declare.
        val json = """{"id": "s", "events": [
            {"type": "user_input", "text": "hi"}, {"type": "thinking", "text": "hm"},
            {"type": "thinking_delta", "delta": "h"}, {"type": "text_delta", "delta": "he"}, {"type": "text", "text": "hello"},
            {"type": "tool_call", "tool_call_id": "c", "name": "look", "arguments": {"q": 1}},
            {"type": "tool_result", "tool_call_id": "c", "content": "ok", "image_attachments": [{"url": "u"}]},
            {"type": "stop"}, {"type": "video", "frames": 3}]}"""
        val session = jsonMapper().readValue(json, ChatRetrieveResponse::class.java)
        // The last event is dropped here because only the known types are checked in this list.
        val kinds = session.events().dropLast(1).map { it.accept(Kind) }
        assertEquals(
            listOf("user_input:hi", "thinking:hm", "thinking_delta:h", "text_delta:he", "text", "tool_call:look", "tool_result:ok", "stop"),
            kinds,
        )
        // Index 6 is the tool result and index 5 the tool call. The call's arguments stay as raw
        // JSON and are read through their node.
        assertEquals("u", session.events()[6].toolResult().get().imageAttachments().get().single().url())
        assertEquals(1, session.events()[5].toolCall().get()._arguments().node["q"].intValue())
        val unknown = session.events().last()
        // The unknown event goes to the visitor's unknown method with its raw JSON, whose frames
        // value is 3.
        assertEquals("unknown:3", unknown.accept(Kind))
        // Accessors for the known variants are empty on an unknown event.
        assertFalse(unknown.text().isPresent)
        // validate throws while the unknown event is present. Rebuilding the session without it
        // through toBuilder gives 8 events that validate.
        assertThrows<LlamaCloudInvalidDataException> { session.validate() }
        val valid = session.toBuilder().events(session.events().dropLast(1)).build()
        assertEquals(8, valid.validate().events().size)
        // Each malformed event parses but fails validation: text given as a number, an attachment
        // without a url, or an event that is a bare string instead of an object.
        for (bad in listOf("""{"type": "text", "text": 5}""", """{"type": "tool_result", "tool_call_id": "c", "content": "ok", "image_attachments": [{}]}""", "\"text\"")) {
            val malformed = jsonMapper().readValue("""{"id": "s", "events": [$bad]}""", ChatRetrieveResponse::class.java)
            assertThrows<LlamaCloudInvalidDataException> { malformed.validate() }
        }
        assertTrue(Event.Text.Type.TEXT.isKnown())
        assertFalse(Event.Text.Type.of("txt").isKnown())
    }

    /** Names each event by its kind and main field. */
    private object Kind : Event.Visitor<String> {
        override fun visitStop(stop: Event.Stop) = "stop"
        override fun visitTextDelta(textDelta: Event.TextDelta) = "text_delta:${textDelta.delta()}"
        override fun visitText(text: Event.Text) = "text"
        override fun visitThinkingDelta(thinkingDelta: Event.ThinkingDelta) = "thinking_delta:${thinkingDelta.delta()}"
        override fun visitThinking(thinking: Event.Thinking) = "thinking:${thinking.text()}"
        override fun visitToolCall(toolCall: Event.ToolCall) = "tool_call:${toolCall.name()}"
        override fun visitToolResult(toolResult: Event.ToolResult) = "tool_result:${toolResult.content()}"
        override fun visitUserInput(userInput: Event.UserInput) = "user_input:${userInput.text()}"
        override fun unknown(json: JsonValue) = "unknown:${json.node["frames"]}"
    }
}
