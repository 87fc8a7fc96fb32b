/*
 * TypeReference subclass naming DocumentSyncResponse as the Jackson target for its JSON handler.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.documents.DocumentSyncResponse
import com.fasterxml.jackson.core.type.TypeReference

class DocumentSyncResponseTypeRef : TypeReference<DocumentSyncResponse>()
