/*
 * Gives Jackson the DocumentGetStatusCountsResponse target type as a TypeReference subclass that
 * its JSON handler uses.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.documents.DocumentGetStatusCountsResponse
import com.fasterxml.jackson.core.type.TypeReference

class DocumentGetStatusCountsResponseTypeRef :
    TypeReference<DocumentGetStatusCountsResponse>()
