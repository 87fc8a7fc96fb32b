package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.errors.*
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.NONE
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.annotation.JsonValue as AsJson

/** A model of the pipelines API, read and written through its fields: [validate] checks them once. */
@JsonAutoDetect(fieldVisibility = ANY, getterVisibility = NONE, isGetterVisibility = NONE)
abstract class PipelineModel internal constructor() {
    @Transient private var validated = false

    internal abstract fun check()

    /** How many of its fields the JSON read has, 0 where it is not of this kind: scores a union's candidates. */
    internal open fun validity() = 1

    /** Throws unless each field has its type and each enum a known value. */
    fun validate() {
        if (!validated) check()
        validated = true
    }

    fun isValid() = runCatching { validate() }.isSuccess

    override fun toString() = javaClass.simpleName + mapper.writeValueAsString(this)
}

internal val mapper = jsonMapper()

internal fun known(vararg fields: JsonField<*>) = fields.count { it is KnownValue }

/** The validity of a union's kind told by [tag]: 0 unless the tag is a known value. */
internal fun tagged(tag: JsonField<StringEnum>, vararg fields: JsonField<*>) =
    if ((tag as? KnownValue)?.value?.isKnown() == true) 1 + known(*fields) else 0

/** An object of free-form fields. */
abstract class PipelineFreeForm internal constructor(private val fields: Map<String, JsonValue>) : PipelineModel() {
    @AsJson fun _additionalProperties(): Map<String, JsonValue> = fields.toImmutable()

    override fun check() {}
}

/** A value of one of a union's kinds; where the JSON is of no known kind, [value] is null and only the JSON is kept. */
abstract class PipelineUnion internal constructor(internal val value: Any?, internal val json: JsonValue?) : PipelineModel() {
    @AsJson fun _json(): Any = value ?: json!!
}

/** Throws for a union holding JSON of no known kind. */
internal fun unknownKind(name: String, json: JsonValue?): Nothing = throw LlamaCloudInvalidDataException("Unknown $name: $json")

/** Reads a union as each candidate type: the read of highest validity wins, else the first valid one, else only the JSON. */
internal open class UnionDeserializer<U : PipelineUnion>(
    type: Class<U>,
    private val wrap: (Any?, JsonValue?) -> U,
    private val score: (U) -> Int,
    private vararg val types: TypeReference<*>,
) : StdDeserializer<U>(type) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): U {
        val node = ctxt.readTree(p)
        val json = JsonValue(node)
        val all = types.mapNotNull { runCatching { wrap(ctxt.readTreeAsValue<Any>(node, ctxt.typeFactory.constructType(it)), json) }.getOrNull() }
        return all.filter { score(it) > 0 }.maxByOrNull(score) ?: all.firstOrNull { it.isValid() } ?: wrap(null, json)
    }
}
