/*
 * Reads the text of a file of an index from JSON: file_id and content are required, while
 * start_line, end_line and total_lines may be absent. validate() reads all five fields and has no
 * flag, so it runs again on each call.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** The text of a file of an index, or of the lines asked for. */
class RetrievalReadResponse
@JsonCreator
private constructor(
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("content") private val content: JsonField<String>,
    @JsonProperty("start_line") private val startLine: JsonField<Long>,
    @JsonProperty("end_line") private val endLine: JsonField<Long>,
    @JsonProperty("total_lines") private val totalLines: JsonField<Long>,
) {

    fun fileId(): String = fileId.getRequired("file_id")

    fun content(): String = content.getRequired("content")

    fun startLine(): Optional<Long> = startLine.getOptional("start_line")

    fun endLine(): Optional<Long> = endLine.getOptional("end_line")

    fun totalLines(): Optional<Long> = totalLines.getOptional("total_lines")

    fun validate(): RetrievalReadResponse = apply {
        fileId()
        content()
        startLine()
        endLine()
        totalLines()
    }
}
