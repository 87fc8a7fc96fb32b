package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.JsonCreator

/** The parameters of a split (v1) configuration, sent and received as they are. */
class SplitV1Parameters @JsonCreator(mode = JsonCreator.Mode.DELEGATING) private constructor(properties: Map<String, JsonValue>) :
    Properties(properties) {

    internal fun validity() = 1

    companion object {
        /** Split parameters of the given properties, with `product_type` `split_v1`. */
        @JvmStatic
        fun of(properties: Map<String, Any?>) = SplitV1Parameters(jsonMap(properties + ("product_type" to "split_v1")))
    }
}
