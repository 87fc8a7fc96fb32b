package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** One page of spreadsheet jobs, and the token of the next page where there is one. */
class SheetListPageResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<SheetsJob>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
) {

    fun items(): List<SheetsJob> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    fun validate(): SheetListPageResponse = apply {
        items().forEach { it.validate() }
        nextPageToken()
    }
}
