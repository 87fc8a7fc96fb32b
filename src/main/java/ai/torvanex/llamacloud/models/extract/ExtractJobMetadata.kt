/*
 * Holds a job's page count and usage as read from JSON, and both fields are optional. validate()
 * reads each one and checks the usage only when it is present.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.models.FreeForm
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** What an extraction job read, and what it used. */
class ExtractJobMetadata
@JsonCreator
private constructor(
    @JsonProperty("num_pages") private val numPages: JsonField<Long>,
    @JsonProperty("usage") private val usage: JsonField<ExtractJobUsage>,
) {

    fun numPages(): Optional<Long> = numPages.getOptional("num_pages")

    fun usage(): Optional<ExtractJobUsage> = usage.getOptional("usage")

    // Keeps no validated flag, unlike the job types, so each call repeats the checks. numPages()
    // is read only for any failure it raises.
    fun validate(): ExtractJobMetadata = apply {
        numPages()
        usage().ifPresent { ValidateExtractJobUsage(it) }
    }

    override fun toString() = "ExtractJobMetadata{numPages=$numPages, usage=$usage}"
}

/** What an extraction job used, as the API counts it. */
class ExtractJobUsage @JsonCreator(mode = JsonCreator.Mode.DELEGATING) constructor(properties: Map<String, JsonValue>) : FreeForm(properties)
