/*
 * Subclassing keeps List<CloudDocument>'s element type visible to Jackson despite generic erasure.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.documents.CloudDocument
import com.fasterxml.jackson.core.type.TypeReference

class CloudDocumentListTypeRef :
    TypeReference<List<CloudDocument>>()
