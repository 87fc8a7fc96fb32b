/*
 * Reads a page of grep results from JSON, and each matching line in it. The page requires items
 * and may carry next_page_token and total_size. Each line requires file_id, line_number and line,
 * but file_name may be absent, unlike in a find result. Neither validate() has a flag, so each
 * call reads every field again.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** One page of [RetrievalGrepResponse]s, and the token of the next page where there is one. */
class RetrievalGrepPageResponse
@JsonCreator
private constructor(
    @JsonProperty("items") private val items: JsonField<List<RetrievalGrepResponse>>,
    @JsonProperty("next_page_token") private val nextPageToken: JsonField<String>,
    @JsonProperty("total_size") private val totalSize: JsonField<Long>,
) {

    fun items(): List<RetrievalGrepResponse> = items.getRequired("items")

    fun nextPageToken(): Optional<String> = nextPageToken.getOptional("next_page_token")

    fun totalSize(): Optional<Long> = totalSize.getOptional("total_size")

    // If an item's validate() throws, the items after it are not checked.
    fun validate(): RetrievalGrepPageResponse = apply {
        items().forEach { it.validate() }
        nextPageToken()
        totalSize()
    }
}

/** A line that matches, and where it is. */
class RetrievalGrepResponse
@JsonCreator
private constructor(
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("file_name") private val fileName: JsonField<String>,
    @JsonProperty("line_number") private val lineNumber: JsonField<Long>,
    @JsonProperty("line") private val line: JsonField<String>,
) {

    fun fileId(): String = fileId.getRequired("file_id")

    fun fileName(): Optional<String> = fileName.getOptional("file_name")

    /** The number of the line in its file, from 1. */
    fun lineNumber(): Long = lineNumber.getRequired("line_number")

    fun line(): String = line.getRequired("line")

    // Reads all four fields, the optional file name included, so every getter's check runs.
    fun validate(): RetrievalGrepResponse = apply {
        fileId()
        fileName()
        lineNumber()
        line()
    }
}
