package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.configurations.readOrNull
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import java.util.Optional
import com.fasterxml.jackson.annotation.JsonValue as JacksonValue

/** A value of one of several shapes: the variant that was read, or the raw JSON of an unknown one. */
abstract class Union internal constructor(internal val value: Any) {

    @JacksonValue internal fun _value(): Any = value

    /** The JSON of a value that matched no variant. */
    fun _json(): Optional<JsonValue> = Optional.ofNullable(value as? JsonValue)

    internal inline fun <reified V : Any> variant(): Optional<V> = Optional.ofNullable(value as? V)

    internal fun unknownJson(): JsonValue? = value as? JsonValue

    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && value == (other as Union).value

    override fun hashCode() = value.hashCode()

    override fun toString() = value.toString()
}

/** Reads a union as each variant in turn and keeps the valid read of the highest validity. */
internal open class UnionDeserializer<T : Any>(
    private val create: (Any) -> T,
    private val validity: (T) -> Int,
    private vararg val types: TypeReference<*>,
) : StdDeserializer<T>(Any::class.java) {

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): T {
        val node = ctxt.readTree(p)
        return types.mapNotNull { readOrNull(ctxt, node, it)?.let(create) }.filter { validity(it) > 0 }.maxByOrNull(validity)
            ?: create(JsonValue.from(node))
    }
}

/** 1 if [validate] passes, else 0: the score by which a union picks its variant. */
internal inline fun validityOf(validate: () -> Unit): Int =
    try {
        validate()
        1
    } catch (e: LlamaCloudInvalidDataException) {
        0
    }

internal fun unknownValue(what: String, json: JsonValue?): Nothing = throw LlamaCloudInvalidDataException("Unknown $what: $json")

/** A count given as an integer or as a string. */
abstract class IntegerOrString internal constructor(value: Any) : Union(value) {

    fun <T> accept(visitor: Visitor<T>): T =
        when (value) {
            is Long -> visitor.visitInteger(value)
            is String -> visitor.visitString(value)
            else -> visitor.unknown(unknownJson())
        }

    interface Visitor<out T> {
        fun visitInteger(integer: Long): T

        fun visitString(string: String): T

        fun unknown(json: JsonValue?): T = unknownValue("value", json)
    }
}

/** A threshold given as a number or as a string. */
abstract class NumberOrString internal constructor(value: Any) : Union(value) {

    fun <T> accept(visitor: Visitor<T>): T =
        when (value) {
            is Double -> visitor.visitNumber(value)
            is String -> visitor.visitString(value)
            else -> visitor.unknown(unknownJson())
        }

    interface Visitor<out T> {
        fun visitNumber(number: Double): T

        fun visitString(string: String): T

        fun unknown(json: JsonValue?): T = unknownValue("value", json)
    }
}

/** An object of the API that this library passes on as its JSON. */
abstract class JsonObject internal constructor(private val json: JsonValue) {

    @JacksonValue fun _json(): JsonValue = json

    fun validate() {}

    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && json == (other as JsonObject).json

    override fun hashCode() = json.hashCode()

    override fun toString() = json.toString()
}
