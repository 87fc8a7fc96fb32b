/*
 * Maps a directory from the service's JSON through Jackson's creator constructor, keeping each
 * field as a JsonField that is read only when asked for. id and name are read through getRequired
 * and the rest through getOptional. validate reads every field once and remembers that it
 * succeeded. The get and update responses reuse this class through type aliases.
 */
package ai.torvanex.llamacloud.models.beta.directories

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.StringEnum
import ai.torvanex.llamacloud.models.beta.indexes.JsonObject
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** A directory: a named group of uploaded files. */
class DirectoryCreateResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("description") private val description: JsonField<String>,
    @JsonProperty("type") private val type: JsonField<Type>,
    @JsonProperty("system_metadata") private val systemMetadata: JsonField<SystemMetadata>,
    @JsonProperty("file_count") private val fileCount: JsonField<Long>,
) {

    fun id(): String = id.getRequired("id")

    fun name(): String = name.getRequired("name")

    fun description(): Optional<String> = description.getOptional("description")

    fun type(): Optional<Type> = type.getOptional("type")

    fun systemMetadata(): Optional<SystemMetadata> = systemMetadata.getOptional("system_metadata")

    /** How many files the directory holds. */
    fun fileCount(): Optional<Long> = fileCount.getOptional("file_count")

    // Set only after every read in validate has returned, so a validation that threw is run again
    // in full on the next call.
    private var validated: Boolean = false

    fun validate(): DirectoryCreateResponse = apply {
        if (validated) {
            return@apply
        }

        id()
        name()
        description()
        // The nested metadata and type are passed to the validate closures only when they are
        // present; an absent one is skipped.
        systemMetadata().ifPresent { DirectoryCreateResponseValidateClosure1x1(it) }
        type().ifPresent { DirectoryCreateResponseValidateClosure1x2(it) }
        fileCount()
        validated = true
    }

    /** Metadata that the service keeps about the directory. */
    class SystemMetadata
    // DELEGATING mode hands the whole JSON object to the constructor as the property map, rather
    // than matching named fields.
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private constructor(properties: Map<String, JsonValue>) : JsonObject(properties)

    /** Who made the directory: a user, or the service itself. */
    class Type @JsonCreator private constructor(value: JsonField<String>) : StringEnum(value, KNOWN) {

        companion object {
            /**
             * Declared before USER and SYSTEM so that it is already set when of passes it to
             * StringEnum during companion initialization.
             */
            private val KNOWN = setOf("user", "system")

            @JvmStatic fun of(value: String) = Type(JsonField.of(value))

            @JvmField val USER = of("user")

            @JvmField val SYSTEM = of("system")
        }
    }
}

/** The directory with the given ID. */
typealias DirectoryGetResponse = DirectoryCreateResponse

/** The directory as updated. */
typealias DirectoryUpdateResponse = DirectoryCreateResponse
