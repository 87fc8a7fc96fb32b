package ai.torvanex.llamacloud.models.beta.directories.files

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.checkRequired
import ai.torvanex.llamacloud.models.beta.indexes.JsonObject
import ai.torvanex.llamacloud.models.beta.indexes.jsonProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** Adds an already uploaded file to the directory [directoryId]. */
class FileAddParams private constructor(private val directoryId: String?, private val body: Body) {

    fun directoryId(): Optional<String> = Optional.ofNullable(directoryId)

    internal fun _body(): Body = body

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var directoryId: String? = null
        private var fileId: String? = null
        private var name: String? = null
        private var metadata: Metadata? = null

        fun directoryId(directoryId: String?) = apply { this.directoryId = directoryId }

        /** The ID of the uploaded file. */
        fun fileId(fileId: String) = apply { this.fileId = fileId }

        /** The file's name in the directory; the uploaded file's name if not set. */
        fun name(name: String?) = apply { this.name = name }

        fun metadata(metadata: Metadata?) = apply { this.metadata = metadata }

        fun build() = FileAddParams(directoryId, Body(checkRequired("fileId", fileId), name, metadata))
    }

    /** The JSON body of the request. */
    class Body internal constructor(
        @get:JsonProperty("file_id") val fileId: String,
        @get:JsonProperty("name") val name: String?,
        @get:JsonProperty("metadata") val metadata: Metadata?,
    ) {

        fun validate(): Body = apply { metadata?.let(FileAddParamsBodyValidateClosure1x1) }
    }

    /** The metadata to keep with the file in the directory. */
    class Metadata private constructor(properties: Map<String, JsonValue>) : JsonObject(properties) {

        companion object {
            /** Plain values (strings, numbers, lists, maps) are converted to JSON. */
            @JvmStatic fun of(values: Map<String, Any?>) = Metadata(jsonProperties(values))
        }
    }
}
