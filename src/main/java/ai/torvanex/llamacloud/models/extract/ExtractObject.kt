package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import com.fasterxml.jackson.annotation.JsonValue as JsonValueAnnotation

/** A JSON object whose properties the data schema or the document decides, kept as received. */
abstract class ExtractObject internal constructor(private val properties: Map<String, JsonValue>) {

    @JsonValueAnnotation fun _additionalProperties(): Map<String, JsonValue> = properties.toImmutable()

    internal fun validity() = 1

    override fun toString() = properties.toString()
}
