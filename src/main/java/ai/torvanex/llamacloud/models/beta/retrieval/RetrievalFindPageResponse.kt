/*
 * Reads a page of find results from JSON, and each result in it. The page requires items and may
 * carry next_page_token and total_size; each result requires file_id and file_name. The page's
 * validate() calls each result's validate() and has no flag, so every call checks the whole page
 * again.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** One page of [RetrievalFindResponse]s, and the token of the next page where there is one. */
class RetrievalFindPageResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<RetrievalFindResponse>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
    @JsonProperty("total_size") private val totalSize: JsonField<Long>,
) {

    fun items(): List<RetrievalFindResponse> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    fun totalSize(): Optional<Long> = totalSize.getOptional("total_size")

    fun validate(): RetrievalFindPageResponse = apply {
        items().forEach { it.validate() }
        nextPageToken()
        totalSize()
    }
}

/** A file of the index whose name matches. */
class RetrievalFindResponse
@JsonCreator
private constructor(
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("file_name") private val fileName: JsonField<String>,
) {

    fun fileId(): String = fileId.getRequired("file_id")

    fun fileName(): String = fileName.getRequired("file_name")

    // Reads both required fields, so whatever getRequired raises for a bad one comes out here.
    fun validate(): RetrievalFindResponse = apply {
        fileId()
        fileName()
    }
}
