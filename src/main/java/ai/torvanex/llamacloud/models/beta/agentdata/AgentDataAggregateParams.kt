package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.toImmutable

/** Groups the records of a collection that match every filter by the values of [groupBy] and counts each group. */
class AgentDataAggregateParams
private constructor(
    private val collection: String?,
    private val filter: Map<String, AgentDataFilter>,
    private val groupBy: List<String>,
    private val pageSize: Long?,
    private val pageToken: String?,
) {

    internal fun _body(): Map<String, Any?> =
        mapOf("collection" to collection, "filter" to filter, "group_by" to groupBy, "page_size" to pageSize, "page_token" to pageToken)

    fun toBuilder() =
        Builder().collection(collection).groupBy(groupBy).pageSize(pageSize).pageToken(pageToken).also { it.filter += filter }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var collection: String? = null
        internal val filter = mutableMapOf<String, AgentDataFilter>()
        private var groupBy = listOf<String>()
        private var pageSize: Long? = null
        private var pageToken: String? = null

        fun collection(collection: String?) = apply { this.collection = collection }

        /** Matches the records whose data field [field] meets [filter]. */
        fun putFilter(field: String, filter: AgentDataFilter) = apply { this.filter[field] = filter }

        /** The data fields whose values make up a group. */
        fun groupBy(groupBy: List<String>) = apply { this.groupBy = groupBy.toList() }

        fun pageSize(pageSize: Long?) = apply { this.pageSize = pageSize }

        fun pageToken(pageToken: String?) = apply { this.pageToken = pageToken }

        fun build() = AgentDataAggregateParams(collection, filter.toImmutable(), groupBy.toImmutable(), pageSize, pageToken)
    }

    override fun toString() =
        "AgentDataAggregateParams{collection=$collection, filter=$filter, groupBy=$groupBy, pageSize=$pageSize, pageToken=$pageToken}"
}
