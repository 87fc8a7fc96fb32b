/*
 * Holds the ManagedIngestionStatusResponse type for Jackson, which uses it to parse
 * ingestion-status response bodies.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse
import com.fasterxml.jackson.core.type.TypeReference

class ManagedIngestionStatusResponseTypeReference :
    TypeReference<ManagedIngestionStatusResponse>()
