/*
 * Reads the count of deleted records from JSON. `validate` only checks that the required
 * `deleted_count` can be unwrapped, then returns the same object.
 */
package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** How many records a delete by query removed. */
class AgentDataDeleteByQueryResponse
@JsonCreator
private constructor(@JsonProperty("deleted_count") private val deletedCount: JsonField<Long>) {

    fun deletedCount(): Long = deletedCount.getRequired("deleted_count")

    fun validate(): AgentDataDeleteByQueryResponse = apply { deletedCount() }

    override fun toString() = "AgentDataDeleteByQueryResponse{deletedCount=$deletedCount}"
}
