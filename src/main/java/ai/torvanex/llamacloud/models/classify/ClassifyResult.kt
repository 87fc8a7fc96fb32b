/*
 * Reads one classification result from JSON: the file ID is optional, while the type and
 * confidence go through getRequired; validate calls all three accessors, so a failure to read any
 * of them surfaces when validate runs rather than at first use.
 */
package ai.torvanex.llamacloud.models.classify

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** The type chosen for a file, and how sure it is (0 to 1). */
class ClassifyResult
@JsonCreator
private constructor(
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("type") private val type: JsonField<String>,
    @JsonProperty("confidence") private val confidence: JsonField<Double>,
) {

    fun fileId(): Optional<String> = fileId.getOptional("file_id")

    fun type(): String = type.getRequired("type")

    fun confidence(): Double = confidence.getRequired("confidence")

    fun validate(): ClassifyResult = apply {
        fileId()
        type()
        confidence()
    }
}
