/*
 * Models a page of search results read from JSON: the required records, an optional next page
 * token and an optional total size. `validate` checks the page's fields and every AgentData
 * record, and remembers success.
 */
package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** One page of the records a search found, and the token of the next page where there is one. */
class AgentDataSearchPageResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<AgentData>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
    @JsonProperty("total_size") private val totalSize: JsonField<Long>,
) {

    fun items(): List<AgentData> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    fun totalSize(): Optional<Long> = totalSize.getOptional("total_size")

    private var validated: Boolean = false

    // The flag is set only after every record has validated. A record that throws leaves the page
    // unvalidated, and the next call checks all the records again.
    fun validate(): AgentDataSearchPageResponse = apply {
        if (validated) {
            return@apply
        }

        items().forEach { it.validate() }
        nextPageToken()
        totalSize()
        validated = true
    }

    override fun toString() =
        "AgentDataSearchPageResponse{items=$items, nextPageToken=$nextPageToken, totalSize=$totalSize}"
}
