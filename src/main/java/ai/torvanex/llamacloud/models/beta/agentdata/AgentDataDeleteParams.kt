/*
 * Holds the optional item id of a delete request, plus any extra JSON properties for its body. The
 * Builder gathers those properties in a mutable map, and build passes its immutable form on.
 * `_body` turns an empty map into `Optional.empty` through `ifEmpty`.
 */
package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

class AgentDataDeleteParams
private constructor(
    private val itemId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {

    fun itemId(): Optional<String> = Optional.ofNullable(itemId)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> =
        Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    // The Builder's map is internal so that this method can add every stored property to it with
    // `+=`.
    fun toBuilder() = Builder().itemId(itemId).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var itemId: String? = null
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun itemId(itemId: String?) = apply { this.itemId = itemId }

        /**
         * A repeated key replaces the earlier value.
         */
        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply {
            additionalBodyProperties[key] = value
        }

        fun build() = AgentDataDeleteParams(itemId, additionalBodyProperties.toImmutable())
    }

    override fun toString() =
        "AgentDataDeleteParams{itemId=$itemId, additionalBodyProperties=$additionalBodyProperties}"
}
