package ai.torvanex.llamacloud.core

import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.BeanProperty
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import com.fasterxml.jackson.databind.deser.ContextualDeserializer
import com.fasterxml.jackson.databind.node.MissingNode
import com.fasterxml.jackson.databind.node.NullNode
import java.util.Optional

/**
 * A field of a model: either a [KnownValue] of the expected type, or the raw [JsonValue] that was
 * received (missing, null, or of another type than expected).
 */
@JsonDeserialize(using = JsonField.Deserializer::class)
@JsonSerialize(using = JsonField.Serializer::class)
sealed class JsonField<out T : Any> {

    fun isMissing(): Boolean = this is JsonValue && node.isMissingNode

    fun isNull(): Boolean = this is JsonValue && node.isNull

    fun asString(): Optional<String> =
        when (this) {
            is KnownValue -> Optional.ofNullable(value as? String)
            is JsonValue -> Optional.ofNullable(node.takeIf { it.isTextual }?.textValue())
        }

    /** Returns the value, or throws if it is missing, null or of another type. */
    fun getRequired(name: String): T =
        when {
            this is KnownValue -> value
            isMissing() -> throw LlamaCloudInvalidDataException("`$name` is not set")
            isNull() -> throw LlamaCloudInvalidDataException("`$name` is null")
            else -> throw LlamaCloudInvalidDataException("`$name` is invalid, received $this")
        }

    /** Returns the value, or empty if it is missing or null; throws if it is of another type. */
    fun getOptional(name: String): Optional<@UnsafeVariance T> =
        if (isMissing() || isNull()) Optional.empty() else Optional.of(getRequired(name))

    companion object {
        @JvmStatic fun <T : Any> of(value: T): JsonField<T> = KnownValue(value)

        /** The value, or a missing field where it is null. */
        @JvmStatic fun <T : Any> ofNullable(value: T?): JsonField<T> = value?.let { of(it) } ?: JsonValue.MISSING
    }

    class Deserializer(private val type: JavaType? = null) :
        JsonDeserializer<JsonField<*>>(), ContextualDeserializer {

        override fun createContextual(ctxt: DeserializationContext, property: BeanProperty?): Deserializer {
            val declared = ctxt.contextualType ?: property?.type
            return Deserializer(declared?.takeIf { it.rawClass == JsonField::class.java }?.containedType(0))
        }

        override fun deserialize(p: JsonParser, ctxt: DeserializationContext): JsonField<*> {
            val node = ctxt.readTree(p)
            if (type == null) return JsonValue(node)
            return try {
                KnownValue(ctxt.readTreeAsValue<Any>(node, type))
            } catch (e: Exception) {
                JsonValue(node)
            }
        }

        override fun getNullValue(ctxt: DeserializationContext) = JsonValue.NULL

        override fun getAbsentValue(ctxt: DeserializationContext) = JsonValue.MISSING
    }

    class Serializer : JsonSerializer<JsonField<*>>() {

        override fun serialize(value: JsonField<*>, gen: JsonGenerator, provider: SerializerProvider) =
            when (value) {
                is KnownValue -> provider.defaultSerializeValue(value.value, gen)
                is JsonValue -> gen.writeTree(value.node)
            }

        override fun isEmpty(provider: SerializerProvider, value: JsonField<*>) = value.isMissing()
    }
}

class KnownValue<T : Any> internal constructor(val value: T) : JsonField<T>() {

    override fun equals(other: Any?) = other is KnownValue<*> && value == other.value

    override fun hashCode() = value.hashCode()

    override fun toString() = value.toString()
}

/** Any JSON value as received or to be sent, including a missing one. */
@JsonDeserialize(using = JsonField.Deserializer::class)
class JsonValue internal constructor(val node: JsonNode) : JsonField<Nothing>() {

    override fun equals(other: Any?) = other is JsonValue && node == other.node

    override fun hashCode() = node.hashCode()

    override fun toString() = if (node.isMissingNode) "" else node.toString()

    companion object {
        @JvmField val MISSING = JsonValue(MissingNode.getInstance())

        @JvmField val NULL = JsonValue(NullNode.instance)

        /** Converts plain values (strings, numbers, booleans, lists, maps, null) to JSON. */
        @JvmStatic
        fun from(value: Any?): JsonValue =
            value as? JsonValue ?: JsonValue(MAPPER.valueToTree<JsonNode>(value) ?: NullNode.instance)

        private val MAPPER = jsonMapper()
    }
}
