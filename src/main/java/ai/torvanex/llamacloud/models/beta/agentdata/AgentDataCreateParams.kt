package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.checkRequired

/** Creates a record of [data] in a collection (the API's default one where none is given). */
class AgentDataCreateParams private constructor(private val collection: String?, private val data: Map<String, JsonValue>) {

    // As one JSON value, empty data is still sent.
    internal fun _body(): Map<String, Any?> = mapOf("collection" to collection, "data" to JsonValue.from(data))

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var collection: String? = null
        private var data: Map<String, JsonValue>? = null

        fun collection(collection: String?) = apply { this.collection = collection }

        /** The record's JSON data; plain values (strings, numbers, lists, maps) are converted. */
        fun data(data: Map<String, Any?>) = apply { this.data = data.mapValues { JsonValue.from(it.value) } }

        fun build() = AgentDataCreateParams(collection, checkRequired("data", data))
    }

    override fun toString() = "AgentDataCreateParams{collection=$collection, data=$data}"
}
