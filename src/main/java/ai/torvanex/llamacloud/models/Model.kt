/*
 * Provides the validation and scoring that the model types build on. Deserializing a union tries
 * every candidate type, scores each with validity and keeps the best. validate later runs check
 * once per object and remembers success. Scores come from counting KnownValue fields, gated for
 * union kinds on a matching `class_name`.
 */
package ai.torvanex.llamacloud.models

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import com.fasterxml.jackson.annotation.*
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.NONE
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.annotation.JsonValue as AsJson

private val mapper = jsonMapper()

/** [validate] checks the fields once; [validity] scores a union's candidate. */
@JsonAutoDetect(fieldVisibility = ANY, getterVisibility = NONE, isGetterVisibility = NONE)
abstract class Model internal constructor() {
    // Transient, so field auto-detection with visibility ANY leaves it out of the JSON.
    @Transient private var validated = false

    internal abstract fun check()

    internal abstract fun validity(): Int

    fun validate() = apply {
        // validated is set only after check returns. A failing check throws, leaves the flag
        // false, and runs again on the next call.
        if (!validated) check()
        validated = true
    }

    // Any exception from check, not only LlamaCloudInvalidDataException, makes this false.
    fun isValid() = runCatching { validate() }.isSuccess
}

internal fun known(vararg fields: JsonField<*>) = fields.count { it is KnownValue }

internal fun <T> convert(value: Any?, type: Class<T>): T = mapper.convertValue(value, type)

/** A model of one kind of a union, told by its `class_name`. */
abstract class Kind internal constructor(@Transient private val kind: String) : Model() {
    @field:JsonProperty("class_name") private val className: JsonField<String> = JsonValue.MISSING

    // Example: for kind "PGVectorStore" with `class_name` "PGVectorStore" and two of three fields
    // KnownValue, the result is 1 + 2 = 3. Any other `class_name` gives 0.
    internal fun kindValidity(vararg fields: JsonField<*>) = if (className.asString().orElse(null) == kind) 1 + known(*fields) else 0

    internal fun checkKind() {
        // Called with no fields, kindValidity is 1 on a match and 0 otherwise, so only the
        // `class_name` is tested here.
        if (kindValidity() == 0) throw LlamaCloudInvalidDataException("`class_name` is not $kind")
    }
}

/** An object of free-form fields. */
abstract class FreeForm internal constructor(private val fields: Map<String, JsonValue>) : Model() {
    @AsJson fun _additionalProperties(): Map<String, JsonValue> = fields.toImmutable()

    override fun check() {}

    override fun validity() = 1

    override fun toString() = fields.toString()
}

/** One of several kinds, or the raw JSON of an unknown kind. */
abstract class Union internal constructor(private val value: Any) : Model() {
    @AsJson fun value(): Any = value

    override fun check() {
        (value as? Model ?: throw LlamaCloudInvalidDataException("Unknown ${javaClass.simpleName}: $value")).validate()
    }

    /**
     * Raw JSON kept for an unknown kind scores 0.
     */
    override fun validity() = (value as? Model)?.validity() ?: 0
}

/** The best scored candidate wins, a tie going to a valid one, none to the raw JSON. */
abstract class UnionDeserializer<U : Union> internal constructor(
    type: Class<U>,
    private val wrap: (Any) -> U,
    private val score: (U) -> Int,
    private vararg val types: TypeReference<*>,
) : StdDeserializer<U>(type) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): U {
        val node = ctxt.readTree(p)
        val all = types.mapNotNull { runCatching { wrap(ctxt.readTreeAsValue<Any>(node, ctxt.typeFactory.constructType(it))) }.getOrNull() }
        // When no candidate converts, all is empty and the filter lambda never runs, so maxOf is
        // never called on an empty list.
        val best = all.filter { score(it) == all.maxOf(score) }
        // Ties resolve in the order of types: the first valid top scorer, else the first top
        // scorer, else the raw node. Example: with scores [0, 2, 2] and the second candidate
        // failing validate, the third is returned.
        return best.firstOrNull { it.isValid() } ?: best.firstOrNull() ?: wrap(JsonValue(node))
    }
}
