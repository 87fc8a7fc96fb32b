package ai.torvanex.llamacloud.models.beta.directories.files

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.models.beta.indexes.JsonObject
import ai.torvanex.llamacloud.models.files.PresignedUrl
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A file as added to a directory: its entry there, and the uploaded file it refers to. */
class FileAddResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("directory_id") private val directoryId: JsonField<String>,
    @JsonProperty("file_id") private val fileId: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("metadata") private val metadata: JsonField<Metadata>,
    @JsonProperty("presigned_url") private val presignedUrl: JsonField<PresignedUrl>,
) {

    fun id(): String = id.getRequired("id")

    fun directoryId(): String = directoryId.getRequired("directory_id")

    fun fileId(): String = fileId.getRequired("file_id")

    fun name(): String = name.getRequired("name")

    fun metadata(): Optional<Metadata> = metadata.getOptional("metadata")

    fun presignedUrl(): Optional<PresignedUrl> = presignedUrl.getOptional("presigned_url")

    private var validated: Boolean = false

    fun validate(): FileAddResponse = apply {
        if (validated) {
            return@apply
        }

        id()
        directoryId()
        fileId()
        name()
        presignedUrl().ifPresent { FileAddResponseValidateClosure1x1(it) }
        metadata().ifPresent { FileAddResponseValidateClosure1x2(it) }
        validated = true
    }

    /** The metadata kept with the file in the directory. */
    class Metadata
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private constructor(properties: Map<String, JsonValue>) : JsonObject(properties)
}

/** A file in a directory, with the given ID. */
typealias FileGetResponse = FileAddResponse

/** A file in a directory, as updated. */
typealias FileUpdateResponse = FileAddResponse
