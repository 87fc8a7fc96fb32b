/*
 * Reads one page of indexes from JSON: items is required, while next_page_token and total_size are
 * optional. validate() reads each of them, validates every item in turn, and sets a flag so later
 * calls return at once.
 */
package ai.torvanex.llamacloud.models.beta.indexes

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** One page of indexes, and the token of the next page where there is one. */
class IndexListPageResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<IndexCreateResponse>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
    @JsonProperty("total_size") private val totalSize: JsonField<Long>,
) {

    fun items(): List<IndexCreateResponse> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    fun totalSize(): Optional<Long> = totalSize.getOptional("total_size")

    private var validated: Boolean = false

    fun validate(): IndexListPageResponse = apply {
        if (validated) {
            return@apply
        }

        // Each item keeps its own flag, so items already validated return at once.
        items().forEach { it.validate() }
        nextPageToken()
        totalSize()
        validated = true
    }
}
