/*
 * Holds one page of classification results read from JSON, with an optional token for the page
 * after it and an optional total count; validate calls all three accessors and validates each item
 * in turn.
 */
package ai.torvanex.llamacloud.models.classify

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** One page of classifications, and the next page's token if any. */
class ClassifyListPageResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<ClassifyGetResponse>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
    @JsonProperty("total_size") private val totalSize: JsonField<Long>,
) {

    fun items(): List<ClassifyGetResponse> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    fun totalSize(): Optional<Long> = totalSize.getOptional("total_size")

    // Each call re-checks everything, because no flag records an earlier success; an empty items
    // list passes with no item checks.
    fun validate(): ClassifyListPageResponse = apply {
        items().forEach { it.validate() }
        nextPageToken()
        totalSize()
    }
}
