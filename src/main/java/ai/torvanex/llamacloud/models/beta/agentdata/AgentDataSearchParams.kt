package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.toImmutable

/** Searches a collection for the records that match every filter, in the given order, a page at a time. */
class AgentDataSearchParams
private constructor(
    private val collection: String?,
    private val filter: Map<String, AgentDataFilter>,
    private val orderBy: String?,
    private val pageSize: Long?,
    private val pageToken: String?,
) {

    internal fun _body(): Map<String, Any?> =
        mapOf("collection" to collection, "filter" to filter, "order_by" to orderBy, "page_size" to pageSize, "page_token" to pageToken)

    fun toBuilder() =
        Builder().collection(collection).orderBy(orderBy).pageSize(pageSize).pageToken(pageToken).also { it.filter += filter }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var collection: String? = null
        internal val filter = mutableMapOf<String, AgentDataFilter>()
        private var orderBy: String? = null
        private var pageSize: Long? = null
        private var pageToken: String? = null

        fun collection(collection: String?) = apply { this.collection = collection }

        /** Matches the records whose data field [field] meets [filter]. */
        fun putFilter(field: String, filter: AgentDataFilter) = apply { this.filter[field] = filter }

        /** Data fields to sort by, comma-separated, each optionally followed by `desc`: `"score desc, name"`. */
        fun orderBy(orderBy: String?) = apply { this.orderBy = orderBy }

        fun pageSize(pageSize: Long?) = apply { this.pageSize = pageSize }

        fun pageToken(pageToken: String?) = apply { this.pageToken = pageToken }

        fun build() = AgentDataSearchParams(collection, filter.toImmutable(), orderBy, pageSize, pageToken)
    }

    override fun toString() =
        "AgentDataSearchParams{collection=$collection, filter=$filter, orderBy=$orderBy, pageSize=$pageSize, pageToken=$pageToken}"
}
