/*
 * Jackson type token that lets the Closure6 handler deserialize a body as
 * ManagedIngestionStatusResponse.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse

import com.fasterxml.jackson.core.type.TypeReference

class SpecialJsonHandler6Type : TypeReference<ManagedIngestionStatusResponse>()
