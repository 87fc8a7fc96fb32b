/*
 * TypeReference subclass that names ManagedIngestionStatusResponse as the Jackson target for its
 * JSON handler.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse
import com.fasterxml.jackson.core.type.TypeReference

class ManagedIngestionStatusResponseTypeRef :
    TypeReference<ManagedIngestionStatusResponse>()
