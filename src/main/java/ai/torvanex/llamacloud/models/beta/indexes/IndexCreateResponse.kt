package ai.torvanex.llamacloud.models.beta.indexes

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Optional

/** An index: its name, the files it is over, and its status (`created`, then `synced`). */
class IndexCreateResponse
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("status") private val status: JsonField<String>,
    @JsonProperty("file_ids") private val fileIds: JsonField<List<String>>,
    @JsonProperty("metadata") private val metadata: JsonField<Metadata>,
) {

    fun id(): String = id.getRequired("id")

    fun name(): String = name.getRequired("name")

    fun status(): Optional<String> = status.getOptional("status")

    fun fileIds(): Optional<List<String>> = fileIds.getOptional("file_ids")

    fun metadata(): Optional<Metadata> = metadata.getOptional("metadata")

    private var validated: Boolean = false

    fun validate(): IndexCreateResponse = apply {
        if (validated) {
            return@apply
        }

        id()
        name()
        status()
        fileIds()
        metadata().ifPresent { IndexCreateResponseValidateClosure1x1(it) }
        validated = true
    }

    /** What the service tells of the index, such as how many files and lines it holds. */
    class Metadata
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    private constructor(properties: Map<String, JsonValue>) : JsonObject(properties)
}

/** The index with the given ID. */
typealias IndexGetResponse = IndexCreateResponse

/** The index after a sync. */
typealias IndexSyncResponse = IndexCreateResponse
