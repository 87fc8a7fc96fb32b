/*
 * Models an uploaded file as read from the API. id and name are read through required accessors,
 * and the other five fields are optional. validate() checks the fields once and then skips. The
 * two nested info objects are open maps whose own validate() accepts anything. The create and
 * retrieve responses are aliases of this one class, so any change here affects both.
 */
package ai.torvanex.llamacloud.models.files

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** An uploaded file. */
class File
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("file_size") private val fileSize: JsonField<Long>,
    @JsonProperty("file_type") private val fileType: JsonField<String>,
    @JsonProperty("project_id") private val projectId: JsonField<String>,
    @JsonProperty("permission_info") private val permissionInfo: JsonField<PermissionInfo>,
    @JsonProperty("resource_info") private val resourceInfo: JsonField<ResourceInfo>,
) {

    fun id(): String = id.getRequired("id")

    fun name(): String = name.getRequired("name")

    fun fileSize(): Optional<Long> = fileSize.getOptional("file_size")

    fun fileType(): Optional<String> = fileType.getOptional("file_type")

    fun projectId(): Optional<String> = projectId.getOptional("project_id")

    fun permissionInfo(): Optional<PermissionInfo> = permissionInfo.getOptional("permission_info")

    fun resourceInfo(): Optional<ResourceInfo> = resourceInfo.getOptional("resource_info")

    // Set last in validate(), so only a run in which every check passed is remembered.
    private var validated: Boolean = false

    fun validate(): File = apply {
        if (validated) {
            return@apply
        }

        // The results are discarded. These calls remain for any failure that reading a field
        // raises.
        id()
        name()
        fileSize()
        fileType()
        projectId()
        permissionInfo().ifPresent { FileValidateClosure1x1(it) }
        resourceInfo().ifPresent { FileValidateClosure1x2(it) }
        validated = true
    }

    override fun toString() =
        "File{id=$id, name=$name, fileSize=$fileSize, fileType=$fileType, projectId=$projectId, " +
            "permissionInfo=$permissionInfo, resourceInfo=$resourceInfo}"

    /** Who may read the file, as the API describes it. */
    class PermissionInfo
    // Jackson hands the whole JSON object to this constructor as one map, since the mode is
    // DELEGATING.
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private constructor(private val additionalProperties: Map<String, JsonValue>) {

        fun _additionalProperties(): Map<String, JsonValue> = additionalProperties.toImmutable()

        // Accepts any map, empty included, since nothing here is typed.
        fun validate(): PermissionInfo = this

        // Prints just the map, without the class name.
        override fun toString() = additionalProperties.toString()
    }

    /** Where the file's content is kept, as the API describes it. */
    class ResourceInfo
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private constructor(private val additionalProperties: Map<String, JsonValue>) {

        fun _additionalProperties(): Map<String, JsonValue> = additionalProperties.toImmutable()

        // Accepts any map, like PermissionInfo.validate().
        fun validate(): ResourceInfo = this

        override fun toString() = additionalProperties.toString()
    }
}

/** The file that was created. */
typealias FileCreateResponse = File

/** The file with the given ID. */
typealias FileRetrieveResponse = File
