/*
 * Carries the prompt and file id for schema generation, and both are optional. build() never
 * fails, so a request with neither value can be built and sent.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** What a schema is generated from: a prompt naming the fields, an uploaded file, or both. */
@JsonAutoDetect(fieldVisibility = ANY)
class ExtractV2SchemaGenerateRequest
/**
 * Jackson uses this constructor when reading. The class's field visibility setting makes the
 * private fields visible to Jackson for writing.
 */
@JsonCreator
private constructor(
    @JsonProperty("prompt") private val prompt: JsonField<String>,
    @JsonProperty("file_id") private val fileId: JsonField<String>,
) {

    fun prompt(): Optional<String> = prompt.getOptional("prompt")

    fun fileId(): Optional<String> = fileId.getOptional("file_id")

    override fun toString() = "ExtractV2SchemaGenerateRequest{prompt=$prompt, fileId=$fileId}"

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var prompt: String? = null
        private var fileId: String? = null

        fun prompt(prompt: String) = apply { this.prompt = prompt }

        fun fileId(fileId: String) = apply { this.fileId = fileId }

        /**
         * Unset values go to JsonField.ofNullable as null. The setters take non-null strings, so a
         * value once set cannot be cleared on the same builder.
         */
        fun build() = ExtractV2SchemaGenerateRequest(JsonField.ofNullable(prompt), JsonField.ofNullable(fileId))
    }
}
