/*
 * Collects an optional collection and per-field filters for a delete by query, and `_body` turns
 * them into the request map. The Builder keeps one filter per field name, so a second `putFilter`
 * for the same field replaces the first. With no filters, the body still has a filter entry, and
 * that entry holds no conditions.
 */
package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.toImmutable

/** Deletes the records of a collection that match every filter. */
class AgentDataDeleteByQueryParams private constructor(private val collection: String?, private val filter: Map<String, AgentDataFilter>) {

    internal fun _body(): Map<String, Any?> = mapOf("collection" to collection, "filter" to filter)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var collection: String? = null
        private val filter = mutableMapOf<String, AgentDataFilter>()

        fun collection(collection: String?) = apply { this.collection = collection }

        /** Matches the records whose data field [field] meets [filter]. */
        fun putFilter(field: String, filter: AgentDataFilter) = apply { this.filter[field] = filter }

        fun build() = AgentDataDeleteByQueryParams(collection, filter.toImmutable())
    }

    override fun toString() = "AgentDataDeleteByQueryParams{collection=$collection, filter=$filter}"
}
