package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.checkRequired
import java.util.Optional

/** Replaces the data of the record [itemId]. */
class AgentDataUpdateParams private constructor(private val itemId: String?, private val data: Map<String, JsonValue>) {

    fun itemId(): Optional<String> = Optional.ofNullable(itemId)

    // As one JSON value, empty data is still sent.
    internal fun _body(): Map<String, Any?> = mapOf("data" to JsonValue.from(data))

    fun toBuilder() = Builder().itemId(itemId).also { it.data = data }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var itemId: String? = null
        internal var data: Map<String, JsonValue>? = null

        fun itemId(itemId: String?) = apply { this.itemId = itemId }

        /** The record's new JSON data; plain values (strings, numbers, lists, maps) are converted. */
        fun data(data: Map<String, Any?>) = apply { this.data = data.mapValues { JsonValue.from(it.value) } }

        fun build() = AgentDataUpdateParams(itemId, checkRequired("data", data))
    }

    override fun toString() = "AgentDataUpdateParams{itemId=$itemId, data=$data}"
}
