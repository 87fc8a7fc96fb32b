/*
 * Holds one page of projects from JSON. items is read as required and next_page_token as optional.
 */
package ai.torvanex.llamacloud.models.v2projects

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** One page of projects, and the token of the next page where there is one. */
class V2ProjectListPageResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<V2ProjectGetResponse>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
) {

    fun items(): List<V2ProjectGetResponse> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    // Validates each project in order and then reads the token. With no flag, every call repeats
    // the whole check.
    fun validate(): V2ProjectListPageResponse = apply {
        items().forEach { it.validate() }
        nextPageToken()
    }
}
