package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.JsonCreator

/** Parameters of a `product_type` that this version does not know, kept as they are. */
class UntypedParameters @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(properties: Map<String, JsonValue>) :
    Properties(properties) {

    internal fun validity() = 1

    companion object {
        @JvmStatic fun of(properties: Map<String, Any?>) = UntypedParameters(jsonMap(properties))
    }
}
