/*
 * Reads one page of configurations from JSON: a required items list, plus an optional next-page
 * token and an optional total size; validate validates each item and records success, so it runs
 * only once.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** One page of configurations, and the token of the next page where there is one. */
class ConfigurationListPageResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<ConfigurationResponse>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
    @JsonProperty("total_size") private val totalSize: JsonField<Long>,
) {

    fun items(): List<ConfigurationResponse> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    fun totalSize(): Optional<Long> = totalSize.getOptional("total_size")

    // Set only after all items and both optional fields have been read, so if any item throws, the
    // flag stays false and a later call checks every item again.
    private var validated: Boolean = false

    fun validate(): ConfigurationListPageResponse = apply {
        if (validated) {
            return@apply
        }

        items().forEach { it.validate() }
        nextPageToken()
        totalSize()
        validated = true
    }

    override fun toString() =
        "ConfigurationListPageResponse{items=$items, nextPageToken=$nextPageToken, totalSize=$totalSize}"
}

