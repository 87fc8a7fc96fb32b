package ai.torvanex.llamacloud.models.beta.indexes

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable

/** A JSON object of the API whose properties are kept as they come: metadata, filters, targets. */
abstract class JsonObject internal constructor(private val properties: Map<String, JsonValue>) {

    @com.fasterxml.jackson.annotation.JsonValue
    fun _additionalProperties(): Map<String, JsonValue> = properties.toImmutable()

    /** Nothing to check beyond being an object, which reading it already checked. */
    fun validate() {}

    override fun toString() = properties.toString()
}

internal fun jsonProperties(properties: Map<String, Any?>) = properties.mapValues { JsonValue.from(it.value) }
