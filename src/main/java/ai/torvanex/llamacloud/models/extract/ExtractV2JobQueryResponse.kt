/*
 * Holds one page of list results. items is read as required, while next_page_token and total_size
 * are optional, and the list pages treat a missing token as the last page. validate() checks every
 * job but keeps no flag of its own. Each job remembers its own check, and an empty list passes.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** One page of extraction jobs, with the token of the next page if there is one. */
class ExtractV2JobQueryResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<ExtractV2Job>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
    @JsonProperty("total_size") private val totalSize: JsonField<Long>,
) {

    fun items(): List<ExtractV2Job> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    fun totalSize(): Optional<Long> = totalSize.getOptional("total_size")

    fun validate(): ExtractV2JobQueryResponse = apply {
        items().forEach { it.validate() }
        nextPageToken()
        totalSize()
    }

    override fun toString() = "ExtractV2JobQueryResponse{items=$items, nextPageToken=$nextPageToken, totalSize=$totalSize}"
}
