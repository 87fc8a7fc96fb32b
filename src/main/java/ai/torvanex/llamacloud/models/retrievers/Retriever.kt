/*
 * Models a retriever as read from JSON. Its id, name, project id and pipeline list are required,
 * and both timestamps are optional. check reads each field and validates every RetrieverPipeline
 * in the list.
 */
package ai.torvanex.llamacloud.models.retrievers

import ai.torvanex.llamacloud.core.JsonField
import ai.torvanex.llamacloud.models.Model
import ai.torvanex.llamacloud.models.known
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.OffsetDateTime
import java.util.Optional

/** A retriever: a named search over one or more pipelines. */
class Retriever
@JsonCreator
private constructor(
    @JsonProperty("id") private val id: JsonField<String>,
    @JsonProperty("name") private val name: JsonField<String>,
    @JsonProperty("project_id") private val projectId: JsonField<String>,
    @JsonProperty("pipelines") private val pipelines: JsonField<List<RetrieverPipeline>>,
    @JsonProperty("created_at") private val createdAt: JsonField<OffsetDateTime>,
    @JsonProperty("updated_at") private val updatedAt: JsonField<OffsetDateTime>,
) : Model() {

    fun id(): String = id.getRequired("id")

    fun name(): String = name.getRequired("name")

    fun projectId(): String = projectId.getRequired("project_id")

    fun pipelines(): List<RetrieverPipeline> = pipelines.getRequired("pipelines")

    fun createdAt(): Optional<OffsetDateTime> = createdAt.getOptional("created_at")

    fun updatedAt(): Optional<OffsetDateTime> = updatedAt.getOptional("updated_at")

    override fun check() {
        // An empty pipelines list passes the loop with nothing to validate; a list with entries
        // has each one validated in order.
        id(); name(); projectId(); pipelines().forEach { it.validate() }; createdAt(); updatedAt()
    }

    override fun validity() = known(id, name, projectId, pipelines, createdAt, updatedAt)

    override fun toString() =
        "Retriever{id=$id, name=$name, projectId=$projectId, pipelines=$pipelines, createdAt=$createdAt, updatedAt=$updatedAt}"
}
