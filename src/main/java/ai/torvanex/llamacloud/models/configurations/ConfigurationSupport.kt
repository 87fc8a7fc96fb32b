package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.FreeForm
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import java.util.Optional
import com.fasterxml.jackson.annotation.JsonValue as JsonValueOut

/** Visits an auto-mode condition given as an integer or a string. */
interface IntegerOrStringVisitor<out T> {
    fun visitInteger(integer: Long): T

    fun visitString(string: String): T

    /** JSON of neither kind; throws unless overridden. */
    fun unknown(json: JsonValue?): T = throw LlamaCloudInvalidDataException("Unknown value: $json")
}

/** Visits an auto-mode threshold given as a number or a string. */
interface NumberOrStringVisitor<out T> {
    fun visitNumber(number: Double): T

    fun visitString(string: String): T

    /** JSON of neither kind; throws unless overridden. */
    fun unknown(json: JsonValue?): T = throw LlamaCloudInvalidDataException("Unknown value: $json")
}

/** A value of one of two scalar kinds, or the JSON received where it is of neither. */
abstract class ScalarUnion internal constructor(internal val value: Any?, private val json: JsonValue?) {

    fun string(): Optional<String> = Optional.ofNullable(value as? String)

    fun _json(): Optional<JsonValue> = Optional.ofNullable(json)

    @JsonValueOut fun _value(): Any? = value ?: json

    override fun toString() = "${javaClass.simpleName}{${_value()}}"
}

/** An integer or a string, checked by [validator] and scored by [scorer]. */
abstract class IntegerOrString internal constructor(
    value: Any?,
    json: JsonValue?,
    private val validator: IntegerOrStringVisitor<Unit>,
    private val scorer: IntegerOrStringVisitor<Int>,
) : ScalarUnion(value, json) {

    fun integer(): Optional<Long> = Optional.ofNullable(value as? Long)

    /** Throws unless the value is an integer or a string. */
    fun validate() = apply { accept(validator) }

    internal fun validity(): Int = accept(scorer)

    fun <T> accept(visitor: IntegerOrStringVisitor<T>): T =
        when (value) {
            is Long -> visitor.visitInteger(value)
            is String -> visitor.visitString(value)
            else -> visitor.unknown(_json().orElse(null))
        }
}

/** A number or a string, checked by [validator] and scored by [scorer]. */
abstract class NumberOrString internal constructor(
    value: Any?,
    json: JsonValue?,
    private val validator: NumberOrStringVisitor<Unit>,
    private val scorer: NumberOrStringVisitor<Int>,
) : ScalarUnion(value, json) {

    fun number(): Optional<Double> = Optional.ofNullable(value as? Double)

    /** Throws unless the value is a number or a string. */
    fun validate() = apply { accept(validator) }

    internal fun validity(): Int = accept(scorer)

    fun <T> accept(visitor: NumberOrStringVisitor<T>): T =
        when (value) {
            is Double -> visitor.visitNumber(value)
            is String -> visitor.visitString(value)
            else -> visitor.unknown(_json().orElse(null))
        }
}

/** Reads a union by trying each of its kinds and keeping the best match by [score]; JSON of no kind is kept. */
internal abstract class BestMatchDeserializer<T : Any>(
    private val score: (T) -> Int,
    private val of: (Any?, JsonValue) -> T,
    private vararg val kinds: TypeReference<*>,
) : JsonDeserializer<T>() {

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): T {
        val node = ctxt.readTree(p)
        val json = JsonValue(node)
        return kinds.mapNotNull { readOrNull(ctxt, node, it)?.let { value -> of(value, json) } }.maxByOrNull(score)
            ?: of(null, json)
    }
}

/** Reads a union by its `product_type`: an object of no known type as [untyped], other JSON kept as it is. */
internal abstract class ProductTypeDeserializer<T : Any>(
    private val of: (Any?, JsonValue) -> T,
    private val untyped: TypeReference<*>,
    private vararg val kinds: Pair<String, TypeReference<*>>,
) : JsonDeserializer<T>() {

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): T {
        val node = ctxt.readTree(p)
        val type = node.get("product_type")?.takeIf { it.isTextual }?.textValue()
        val kind = kinds.firstOrNull { it.first == type }?.second ?: untyped
        return of(if (node.isObject) readOrNull(ctxt, node, kind) else null, JsonValue(node))
    }
}

/** Visits the parameters of a configuration, by kind; [S] is the spreadsheet kind of the union. */
interface ParametersVisitor<in S, out T> {
    fun visitClassifyV2(classifyV2: ClassifyV2Parameters): T

    fun visitExtractV2(extractV2: ExtractV2Parameters): T

    fun visitParseV2(parseV2: ParseV2Parameters): T

    fun visitSplitV1(splitV1: SplitV1Parameters): T

    fun visitSpreadsheetV1(spreadsheetV1: S): T

    /** Parameters of a `product_type` this version does not know. */
    fun visitUnknown(unknown: UntypedParameters): T

    /** JSON that is not parameters at all; throws unless overridden. */
    fun unknown(json: JsonValue?): T = throw LlamaCloudInvalidDataException("Unknown Parameters: $json")
}

/** The parameters of a configuration, of one kind; [S] is the spreadsheet kind of the union. */
abstract class ConfigurationParameters<S : Any> internal constructor(internal val value: Any?, private val json: JsonValue?) {

    fun classifyV2(): Optional<ClassifyV2Parameters> = Optional.ofNullable(value as? ClassifyV2Parameters)

    fun extractV2(): Optional<ExtractV2Parameters> = Optional.ofNullable(value as? ExtractV2Parameters)

    fun parseV2(): Optional<ParseV2Parameters> = Optional.ofNullable(value as? ParseV2Parameters)

    fun splitV1(): Optional<SplitV1Parameters> = Optional.ofNullable(value as? SplitV1Parameters)

    fun unknown(): Optional<UntypedParameters> = Optional.ofNullable(value as? UntypedParameters)

    fun _json(): Optional<JsonValue> = Optional.ofNullable(json)

    @JsonValueOut fun _value(): Any? = value ?: json

    @Suppress("UNCHECKED_CAST")
    fun <T> accept(visitor: ParametersVisitor<S, T>): T =
        when (value) {
            is ClassifyV2Parameters -> visitor.visitClassifyV2(value)
            is ExtractV2Parameters -> visitor.visitExtractV2(value)
            is ParseV2Parameters -> visitor.visitParseV2(value)
            is SplitV1Parameters -> visitor.visitSplitV1(value)
            is UntypedParameters -> visitor.visitUnknown(value)
            null -> visitor.unknown(json)
            else -> visitor.visitSpreadsheetV1(value as S)
        }

    override fun toString() = "Parameters{${_value()}}"
}

internal fun readOrNull(ctxt: DeserializationContext, node: JsonNode, type: TypeReference<*>): Any? =
    try {
        ctxt.readTreeAsValue<Any>(node, ctxt.typeFactory.constructType(type))
    } catch (e: Exception) {
        null
    }

/** An options object whose properties (plain values or [JsonValue]s) are sent and received as they are. */
abstract class Properties internal constructor(properties: Map<String, Any?>) : FreeForm(properties.mapValues { JsonValue.from(it.value) })

/** 1 where [validate] passes, else 0. */
internal fun scoreOf(validate: () -> Any): Int =
    try {
        validate()
        1
    } catch (e: LlamaCloudInvalidDataException) {
        0
    }

/** Throws unless [productType] is [expected]. */
internal fun checkProductType(productType: JsonValue, expected: String) {
    if (productType.node.textValue() != expected) {
        throw LlamaCloudInvalidDataException("`product_type` is invalid, received $productType")
    }
}
