/*
 * Jackson's delegating creator passes the whole JSON object in as one map, so every property the
 * API returns is kept untyped. `validate` has no typed field to check and returns this.
 */
package ai.torvanex.llamacloud.models.beta.agentdata

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import com.fasterxml.jackson.annotation.JsonCreator

/** The answer to a delete, as the API gives it. */
class AgentDataDeleteResponse
@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
private constructor(private val additionalProperties: Map<String, JsonValue>) {

    fun _additionalProperties(): Map<String, JsonValue> = additionalProperties.toImmutable()

    fun validate(): AgentDataDeleteResponse = this

    override fun toString() = "AgentDataDeleteResponse$additionalProperties"
}
