/*
 * Models one agent data record read from JSON: its id, its collection, a free-form map of JSON
 * data and optional timestamps parsed as OffsetDateTime. The accessors unwrap their JsonFields on
 * demand, and `validate` runs each of them once and remembers success.
 */
package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.core.JsonValue
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.OffsetDateTime
import java.util.Optional

/** A record of agent data: its JSON data, kept in a collection. */
class AgentData
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("collection") private val collection: JsonField<String>,
    @JsonProperty("data") private val data: JsonField<Map<String, JsonValue>>,
    @JsonProperty("created_at") private val createdAt: JsonField<OffsetDateTime>,
    @JsonProperty("updated_at") private val updatedAt: JsonField<OffsetDateTime>,
) {

    fun id(): String = id.getRequired("id")

    fun collection(): String = collection.getRequired("collection")

    fun data(): Map<String, JsonValue> = data.getRequired("data")

    fun createdAt(): Optional<OffsetDateTime> = createdAt.getOptional("created_at")

    fun updatedAt(): Optional<OffsetDateTime> = updatedAt.getOptional("updated_at")

    private var validated: Boolean = false

    // Only id, collection and data are required; the two timestamps may be absent. A throw from
    // any accessor leaves `validated` false, so a later call retries every check.
    fun validate(): AgentData = apply {
        if (validated) {
            return@apply
        }

        id()
        collection()
        data()
        createdAt()
        updatedAt()
        validated = true
    }

    override fun toString() =
        "AgentData{id=$id, collection=$collection, data=$data, createdAt=$createdAt, updatedAt=$updatedAt}"
}
