/*
 * Models a retrieved chat session: its id, optional index ids and the list of its events. Each
 * Event is a tagged union. The custom Deserializer reads the JSON's type text, converts the node
 * into the matching nested class, and keeps the raw node either way. Callers reach the value
 * through the typed Optional accessors or through accept with a Visitor, and accept also drives
 * Event.validate. Each nested event class pairs its fields with a Type built on StringEnum whose
 * known set holds one string.
 */
package ai.torvanex.llamacloud.models.beta.chat

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.KnownValue
import ai.torvanex.llamacloud.core.StringEnum
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import java.util.Optional

/** A chat session with its events. */
class ChatRetrieveResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("events") private val events: JsonField<List<Event>>,
    @JsonProperty("index_ids") private val indexIds: JsonField<List<String>>,
) {

    fun id(): String = id.getRequired("id")

    // Unlike indexIds, events is read through getRequired, and its builder insists on it at build
    // time.
    fun events(): List<Event> = events.getRequired("events")

    fun indexIds(): Optional<List<String>> = indexIds.getOptional("index_ids")

    fun toBuilder() = Builder().from(this)

    // Set only when id, every event and indexIds have all been read without a throw. A failure on
    // the way leaves it false.
    private var validated: Boolean = false

    fun validate(): ChatRetrieveResponse = apply {
        if (validated) {
            return@apply
        }

        id()
        // Each event's validate runs in list order. Any event that throws ends the whole call, and
        // validated stays false.
        events().forEach { it.validate() }
        indexIds()
        validated = true
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    // events and indexIds are held as plain lists and wrapped only at build, while id stays a
    // JsonField starting as JsonValue.MISSING.
    class Builder internal constructor() {
        private var id: JsonField<String> = JsonValue.MISSING
        private var events: List<Event>? = null
        private var indexIds: List<String>? = null

        /**
         * id is copied as it is, but events and indexIds only when they are KnownValue. Otherwise
         * they stay null, and a null events list then reaches checkRequired in build.
         */
        fun from(response: ChatRetrieveResponse) = apply {
            id = response.id
            events = (response.events as? KnownValue)?.value?.let(ChatRetrieveResponseBuilderFromClosure1x1)
            indexIds = (response.indexIds as? KnownValue)?.value?.let(ChatRetrieveResponseBuilderFromClosure1x2)
        }

        fun id(id: String) = apply { this.id = JsonField.of(id) }

        fun events(events: List<Event>) = apply { this.events = ChatRetrieveResponseBuilderEventsClosure1x1(events) }

        fun indexIds(indexIds: List<String>) = apply { this.indexIds = ChatRetrieveResponseBuilderIndexIdsClosure1x1(indexIds) }

        /**
         * events is required and wrapped with JsonField.of, while a null indexIds becomes
         * JsonField.ofNullable(null). Example: a builder given only id and indexIds hands a null
         * events list to checkRequired.
         */
        fun build() =
            ChatRetrieveResponse(
                id,
                JsonField.of(ChatRetrieveResponseBuilderBuildClosure(checkRequired("events", events))),
                JsonField.ofNullable(indexIds?.let(ChatRetrieveResponseBuilderBuildClosure2)),
            )
    }

    override fun toString() = "ChatRetrieveResponse{id=$id, events=$events, indexIds=$indexIds}"

    /** One event of a session, of the kind its `type` names; an unknown kind keeps only its JSON. */
    @JsonDeserialize(using = Event.Deserializer::class)
    class Event private constructor(private val value: Any?, private val json: JsonValue) {

        /**
         * value holds one object, so at most one typed accessor returns something, and for an
         * unmapped type all of them are empty. Example: a text event gives text() present and
         * stop() empty.
         */
        fun stop(): Optional<Stop> = Optional.ofNullable(value as? Stop)

        fun textDelta(): Optional<TextDelta> = Optional.ofNullable(value as? TextDelta)

        fun text(): Optional<Text> = Optional.ofNullable(value as? Text)

        fun thinkingDelta(): Optional<ThinkingDelta> = Optional.ofNullable(value as? ThinkingDelta)

        fun thinking(): Optional<Thinking> = Optional.ofNullable(value as? Thinking)

        fun toolCall(): Optional<ToolCall> = Optional.ofNullable(value as? ToolCall)

        fun toolResult(): Optional<ToolResult> = Optional.ofNullable(value as? ToolResult)

        fun userInput(): Optional<UserInput> = Optional.ofNullable(value as? UserInput)

        /**
         * The branches test value's class in turn. A null value, which the Deserializer stores for
         * any type it does not map, falls to unknown with the raw JSON. Example: a node whose type
         * is image goes to visitor.unknown(json).
         */
        fun <T> accept(visitor: Visitor<T>): T =
            when (value) {
                is Stop -> visitor.visitStop(value)
                is TextDelta -> visitor.visitTextDelta(value)
                is Text -> visitor.visitText(value)
                is ThinkingDelta -> visitor.visitThinkingDelta(value)
                is Thinking -> visitor.visitThinking(value)
                is ToolCall -> visitor.visitToolCall(value)
                is ToolResult -> visitor.visitToolResult(value)
                is UserInput -> visitor.visitUserInput(value)
                else -> visitor.unknown(json)
            }

        /**
         * Caches a passed check. It is set only after accept has returned without throwing, so a
         * failed check is repeated on the next call.
         */
        private var validated: Boolean = false

        /** Throws unless the event is of a known kind and has the fields of its kind. */
        fun validate(): Event = apply {
            if (!validated) {
                accept(ChatRetrieveResponseEventValidateClosure1x1())
                validated = true
            }
        }

        /**
         * Prints the raw JSON rather than the typed value, so events of an unmapped type still
         * show their full content.
         */
        override fun toString() = "Event{$json}"

        /**
         * accept calls exactly one of these methods for each event. An implementation handles the
         * eight known kinds by overriding the matching visit methods.
         */
        interface Visitor<out T> {
            fun visitStop(stop: Stop): T

            fun visitTextDelta(textDelta: TextDelta): T

            fun visitText(text: Text): T

            fun visitThinkingDelta(thinkingDelta: ThinkingDelta): T

            fun visitThinking(thinking: Thinking): T

            fun visitToolCall(toolCall: ToolCall): T

            fun visitToolResult(toolResult: ToolResult): T

            fun visitUserInput(userInput: UserInput): T

            /** An event of a kind this version does not know; throws unless overridden. */
            fun unknown(json: JsonValue): T = throw LlamaCloudInvalidDataException("Unknown Event: $json")
        }

        /**
         * Reads the whole node as a tree first, so its type can be inspected before a target class
         * is chosen. The same tree is also kept in the Event as its raw JSON.
         */
        internal class Deserializer : StdDeserializer<Event>(Event::class.java) {
            override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Event {
                val node = ctxt.readTree(p)
                // The type text picks a type reference. A missing type field gives null through
                // the safe call and lands in else, as does any text not listed. Example: type text
                // selects the reference from
                // ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure3.
                val type: TypeReference<*>? =
                    when (node.get("type")?.asText()) {
                        "stop" -> ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure()
                        "text_delta" -> ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure2()
                        "text" -> ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure3()
                        "thinking_delta" -> ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure4()
                        "thinking" -> ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure5()
                        "tool_call" -> ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure6()
                        "tool_result" -> ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure7()
                        "user_input" -> ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure8()
                        else -> null
                    }
                // With a chosen type, readTreeAsValue converts the same node into that class. With
                // null, the value stays null and only JsonValue(node) is kept, which accept later
                // routes to unknown.
                return Event(type?.let { ctxt.readTreeAsValue<Any>(node, ctxt.typeFactory.constructType(it)) }, JsonValue(node))
            }
        }

        /** A `stop` event. */
        class Stop
        @JsonCreator
        private constructor(
            @JsonProperty("type") private val type: JsonField<Type>,
        ) {

            fun type(): Type = type.getRequired("type")

            // Reads the required type and passes it to
            // ChatRetrieveResponseEventStopValidateClosure1x1. This class has no validated flag,
            // so Event's flag is what prevents repeat work.
            fun validate(): Stop = apply {
                type().let(ChatRetrieveResponseEventStopValidateClosure1x1)
            }

            override fun toString() = "Stop{type=$type}"

            // stop is the one known value in this Type's set. of wraps any string it is given, and
            // STOP is the shared constant for the known one.
            class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("stop")) {
                companion object {
                    @JvmStatic fun of(value: String) = Type(JsonField.of(value))

                    @JvmField val STOP = of("stop")
                }
            }
        }

        /** A `text_delta` event. */
        class TextDelta
        @JsonCreator
        private constructor(
            @JsonProperty("type") private val type: JsonField<Type>,
            @JsonProperty("delta") private val delta: JsonField<String>,
        ) {

            fun type(): Type = type.getRequired("type")

            fun delta(): String = delta.getRequired("delta")

            // If both reads fail, the delta failure is the one raised, since delta is read before
            // type.
            fun validate(): TextDelta = apply {
                delta()
                type().let(ChatRetrieveResponseEventTextDeltaValidateClosure1x1)
            }

            override fun toString() = "TextDelta{type=$type, delta=$delta}"

            // Like Stop.Type, but with text_delta as its only known value.
            class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("text_delta")) {
                companion object {
                    @JvmStatic fun of(value: String) = Type(JsonField.of(value))

                    @JvmField val TEXT_DELTA = of("text_delta")
                }
            }
        }

        /** A `text` event. */
        class Text
        @JsonCreator
        private constructor(
            @JsonProperty("type") private val type: JsonField<Type>,
            @JsonProperty("text") private val text: JsonField<String>,
        ) {

            fun type(): Type = type.getRequired("type")

            fun text(): String = text.getRequired("text")

            // Reads text before type, then passes the type to
            // ChatRetrieveResponseEventTextValidateClosure1x1.
            fun validate(): Text = apply {
                text()
                type().let(ChatRetrieveResponseEventTextValidateClosure1x1)
            }

            override fun toString() = "Text{type=$type, text=$text}"

            // Its known set holds only text, and TEXT is the constant built from it.
            class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("text")) {
                companion object {
                    @JvmStatic fun of(value: String) = Type(JsonField.of(value))

                    @JvmField val TEXT = of("text")
                }
            }
        }

        /** A `thinking_delta` event. */
        class ThinkingDelta
        @JsonCreator
        private constructor(
            @JsonProperty("type") private val type: JsonField<Type>,
            @JsonProperty("delta") private val delta: JsonField<String>,
        ) {

            fun type(): Type = type.getRequired("type")

            fun delta(): String = delta.getRequired("delta")

            // Same order as TextDelta: delta first, then type through
            // ChatRetrieveResponseEventThinkingDeltaValidateClosure1x1.
            fun validate(): ThinkingDelta = apply {
                delta()
                type().let(ChatRetrieveResponseEventThinkingDeltaValidateClosure1x1)
            }

            override fun toString() = "ThinkingDelta{type=$type, delta=$delta}"

            // thinking_delta is the only known value here.
            class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("thinking_delta")) {
                companion object {
                    @JvmStatic fun of(value: String) = Type(JsonField.of(value))

                    @JvmField val THINKING_DELTA = of("thinking_delta")
                }
            }
        }

        /** A `thinking` event. */
        class Thinking
        @JsonCreator
        private constructor(
            @JsonProperty("type") private val type: JsonField<Type>,
            @JsonProperty("text") private val text: JsonField<String>,
        ) {

            fun type(): Type = type.getRequired("type")

            fun text(): String = text.getRequired("text")

            // Reads the required text, then hands type to
            // ChatRetrieveResponseEventThinkingValidateClosure1x1.
            fun validate(): Thinking = apply {
                text()
                type().let(ChatRetrieveResponseEventThinkingValidateClosure1x1)
            }

            override fun toString() = "Thinking{type=$type, text=$text}"

            // The known set holds only thinking, and THINKING is its constant.
            class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("thinking")) {
                companion object {
                    @JvmStatic fun of(value: String) = Type(JsonField.of(value))

                    @JvmField val THINKING = of("thinking")
                }
            }
        }

        /** A `tool_call` event. */
        class ToolCall
        @JsonCreator
        private constructor(
            @JsonProperty("type") private val type: JsonField<Type>,
            @JsonProperty("tool_call_id") private val toolCallId: JsonField<String>,
            @JsonProperty("name") private val name: JsonField<String>,
            @JsonProperty("arguments") private val arguments: JsonValue,
        ) {

            fun type(): Type = type.getRequired("type")

            fun toolCallId(): String = toolCallId.getRequired("tool_call_id")

            fun name(): String = name.getRequired("name")

            // arguments is kept as a raw JsonValue with no typed accessor. validate never reads
            // it, so its JSON shape is not checked here.
            fun _arguments(): JsonValue = arguments

            // Checks tool_call_id, name and type in that order, leaving arguments unchecked.
            fun validate(): ToolCall = apply {
                toolCallId()
                name()
                type().let(ChatRetrieveResponseEventToolCallValidateClosure1x1)
            }

            override fun toString() = "ToolCall{type=$type, toolCallId=$toolCallId, name=$name, arguments=$arguments}"

            // tool_call is the only known value, and TOOL_CALL is its constant.
            class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("tool_call")) {
                companion object {
                    @JvmStatic fun of(value: String) = Type(JsonField.of(value))

                    @JvmField val TOOL_CALL = of("tool_call")
                }
            }
        }

        /** A `tool_result` event. */
        class ToolResult
        @JsonCreator
        private constructor(
            @JsonProperty("type") private val type: JsonField<Type>,
            @JsonProperty("tool_call_id") private val toolCallId: JsonField<String>,
            @JsonProperty("content") private val content: JsonField<String>,
            @JsonProperty("image_attachments") private val imageAttachments: JsonField<List<ImageAttachment>>,
        ) {

            fun type(): Type = type.getRequired("type")

            fun toolCallId(): String = toolCallId.getRequired("tool_call_id")

            fun content(): String = content.getRequired("content")

            // image_attachments may be absent, and validate then skips it.
            fun imageAttachments(): Optional<List<ImageAttachment>> = imageAttachments.getOptional("image_attachments")

            fun validate(): ToolResult = apply {
                toolCallId()
                content()
                // When attachments are present, each one is handed to
                // ChatRetrieveResponseEventToolResultValidateClosure1x1. An empty list makes no
                // calls.
                imageAttachments().ifPresent { it.forEach(ChatRetrieveResponseEventToolResultValidateClosure1x1) }
                type().let(ChatRetrieveResponseEventToolResultValidateClosure1x2)
            }

            override fun toString() = "ToolResult{type=$type, toolCallId=$toolCallId, content=$content, imageAttachments=$imageAttachments}"

            // The known set holds only tool_result, and TOOL_RESULT is its constant.
            class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("tool_result")) {
                companion object {
                    @JvmStatic fun of(value: String) = Type(JsonField.of(value))

                    @JvmField val TOOL_RESULT = of("tool_result")
                }
            }

            /** An image that a tool returned. */
            class ImageAttachment @JsonCreator private constructor(@JsonProperty("url") private val url: JsonField<String>) {

                fun url(): String = url.getRequired("url")

                /**
                 * Only requires url to be present. The string is not parsed or checked in any
                 * other way.
                 */
                fun validate(): ImageAttachment = apply { url() }

                override fun toString() = "ImageAttachment{url=$url}"
            }
        }

        /** A `user_input` event. */
        class UserInput
        @JsonCreator
        private constructor(
            @JsonProperty("type") private val type: JsonField<Type>,
            @JsonProperty("text") private val text: JsonField<String>,
        ) {

            fun type(): Type = type.getRequired("type")

            fun text(): String = text.getRequired("text")

            // Reads the required text, then passes type to
            // ChatRetrieveResponseEventUserInputValidateClosure1x1.
            fun validate(): UserInput = apply {
                text()
                type().let(ChatRetrieveResponseEventUserInputValidateClosure1x1)
            }

            override fun toString() = "UserInput{type=$type, text=$text}"

            // user_input is the only known value, and USER_INPUT is its constant.
            class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, setOf("user_input")) {
                companion object {
                    @JvmStatic fun of(value: String) = Type(JsonField.of(value))

                    @JvmField val USER_INPUT = of("user_input")
                }
            }
        }
    }
}
