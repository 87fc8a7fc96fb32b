/*
 * Holds the request parameters for adding, listing, updating and removing a pipeline's files, and
 * each kind has its own builder. Create params collect a list of bodies, one per addFile call.
 * Update params put their metadata in the body only when it was set, and delete params give a body
 * only when extra properties were put. The path ids stay nullable throughout and are exposed as
 * Optionals, and none of the builders checks them.
 */
package ai.torvanex.llamacloud.models.pipelines.files

import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.models.*
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentListParams
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonCreator.Mode.DELEGATING
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** The files to add to the pipeline [pipelineId], each with its metadata for the pipeline. */
class FileCreateParams private constructor(private val pipelineId: String?, private val body: List<Body>) {
    fun pipelineId(): Optional<String> = Optional.ofNullable(pipelineId)

    fun _body(): List<Body> = body

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pipelineId: String? = null
        /**
         * Grows by one Body per addFile call, in call order; adding the same file id twice keeps
         * both entries.
         */
        private val body = mutableListOf<Body>()

        fun pipelineId(pipelineId: String?) = apply { this.pipelineId = pipelineId }

        /** Adds the file [fileId], with its metadata for the pipeline where given. */
        @JvmOverloads
        fun addFile(fileId: String, customMetadata: Body.CustomMetadata? = null) =
            apply { body += Body(JsonField.of(fileId), JsonField.ofNullable(customMetadata)) }

        /**
         * With no addFile calls the body is an empty list; the pipeline id may still be null.
         */
        fun build() = FileCreateParams(pipelineId, body.toImmutable())
    }

    /** A file to add, by its id. */
    class Body @JsonCreator internal constructor(
        @JsonProperty("file_id") private val fileId: JsonField<String>,
        @JsonProperty("custom_metadata") private val customMetadata: JsonField<CustomMetadata>,
    ) : Model() {
        fun fileId() = fileId.getRequired("file_id")

        fun customMetadata() = customMetadata.getOptional("custom_metadata")

        override fun check() {
            // fileId is read through getRequired; the metadata map goes to its closure only when
            // present.
            fileId(); customMetadata().ifPresent(FileCreateParamsBodyValidateClosure1x1)
        }

        override fun validity() = known(fileId, customMetadata)

        class CustomMetadata @JsonCreator(mode = DELEGATING) private constructor(fields: Map<String, JsonValue>) : FreeForm(fields) {
            companion object {
                @JvmStatic fun of(fields: Map<String, Any?>) = convert(fields, CustomMetadata::class.java)
            }
        }
    }
}

/**
 * Listing a pipeline's files takes the same params type as listing its documents.
 */
typealias FileListParams = DocumentListParams

/** The new metadata of the file [fileId] in the pipeline [pipelineId]. */
class FileUpdateParams private constructor(private val pipelineId: String?, private val fileId: String?, private val customMetadata: PipelineFile.CustomMetadata?) {
    fun pipelineId(): Optional<String> = Optional.ofNullable(pipelineId)

    fun fileId(): Optional<String> = Optional.ofNullable(fileId)

    /**
     * Yields a one-entry map when metadata was set, e.g. {custom_metadata=m}, and an empty map
     * otherwise.
     */
    fun _body(): Map<String, Any> = listOfNotNull(customMetadata?.let { "custom_metadata" to it }).toMap()

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pipelineId: String? = null
        private var fileId: String? = null
        /**
         * Typed as PipelineFile.CustomMetadata, a separate class from the Body.CustomMetadata used
         * when adding files.
         */
        private var customMetadata: PipelineFile.CustomMetadata? = null

        fun pipelineId(pipelineId: String?) = apply { this.pipelineId = pipelineId }

        fun fileId(fileId: String?) = apply { this.fileId = fileId }

        fun customMetadata(customMetadata: PipelineFile.CustomMetadata) = apply { this.customMetadata = customMetadata }

        fun build() = FileUpdateParams(pipelineId, fileId, customMetadata)
    }
}

/** The file [fileId] of the pipeline [pipelineId], to remove or read the status of. */
class FileDeleteParams private constructor(
    private val pipelineId: String?,
    private val fileId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {
    fun pipelineId(): Optional<String> = Optional.ofNullable(pipelineId)

    fun fileId(): Optional<String> = Optional.ofNullable(fileId)

    /**
     * An empty property map gives an empty Optional instead of an empty map; one put of ("a", v)
     * gives an Optional holding {a=v}.
     */
    fun _body(): Optional<Map<String, JsonValue>> = Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var pipelineId: String? = null
        private var fileId: String? = null
        private val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun pipelineId(pipelineId: String?) = apply { this.pipelineId = pipelineId }

        fun fileId(fileId: String?) = apply { this.fileId = fileId }

        /**
         * A second put with the same key replaces the first value.
         */
        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply { additionalBodyProperties[key] = value }

        fun build() = FileDeleteParams(pipelineId, fileId, additionalBodyProperties.toImmutable())
    }
}
