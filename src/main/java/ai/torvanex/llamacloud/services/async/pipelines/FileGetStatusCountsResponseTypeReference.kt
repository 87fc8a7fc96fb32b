/*
 * Holds the full FileGetStatusCountsResponse type for Jackson, so the status-counts response body
 * can be deserialized into that type.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.files.FileGetStatusCountsResponse
import com.fasterxml.jackson.core.type.TypeReference

class FileGetStatusCountsResponseTypeReference :
    TypeReference<FileGetStatusCountsResponse>()
