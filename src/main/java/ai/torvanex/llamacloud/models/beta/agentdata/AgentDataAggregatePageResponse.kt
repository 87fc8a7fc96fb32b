/*
 * Models a page of aggregation groups read from JSON: the required group list, an optional next
 * page token and an optional total size. `validate` unwraps each field and validates every Group
 * in the list, and the page caches its success in `validated`.
 */
package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** One page of the groups an aggregation found, and the token of the next page where there is one. */
class AgentDataAggregatePageResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<Group>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
    @JsonProperty("total_size") private val totalSize: JsonField<Long>,
) {

    fun items(): List<Group> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    fun totalSize(): Optional<Long> = totalSize.getOptional("total_size")

    private var validated: Boolean = false

    // `validated` is set last, so if any Group fails, the page stays unvalidated and the next call
    // starts over from the first item.
    fun validate(): AgentDataAggregatePageResponse = apply {
        if (validated) {
            return@apply
        }

        items().forEach { it.validate() }
        nextPageToken()
        totalSize()
        validated = true
    }

    override fun toString() =
        "AgentDataAggregatePageResponse{items=$items, nextPageToken=$nextPageToken, totalSize=$totalSize}"

    /** The records that share the values of the grouped fields, and how many they are. */
    class Group
    @JsonCreator
    private constructor(
        @JsonProperty("group_key") private val groupKey: JsonField<Map<String, JsonValue>>,
        @JsonProperty("count") private val count: JsonField<Long>,
    ) {

        fun groupKey(): Map<String, JsonValue> = groupKey.getRequired("group_key")

        fun count(): Long = count.getRequired("count")

        // Both fields are required. Group keeps no flag, so every call rechecks its key and count.
        fun validate(): Group = apply {
            groupKey()
            count()
        }

        override fun toString() = "Group{groupKey=$groupKey, count=$count}"
    }
}
