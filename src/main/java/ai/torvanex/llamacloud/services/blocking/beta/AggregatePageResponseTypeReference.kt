/*
 * Declares a named Jackson TypeReference subclass whose target type is
 * AgentDataAggregatePageResponse.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataAggregatePageResponse

import com.fasterxml.jackson.core.type.TypeReference

class AggregatePageResponseTypeReference :
    TypeReference<AgentDataAggregatePageResponse>()
