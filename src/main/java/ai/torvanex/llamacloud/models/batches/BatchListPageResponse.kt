package ai.torvanex.llamacloud.models.batches

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** One page of batches, and the token of the next page where there is one. */
class BatchListPageResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<BatchGetResponse>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
) {

    fun items(): List<BatchGetResponse> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    fun validate(): BatchListPageResponse = apply {
        items().forEach { it.validate() }
        nextPageToken()
    }
}
