/*
 * Holds the FileListPageResponse type for Jackson, which uses it to parse a page of pipeline
 * files.
 */
package ai.torvanex.llamacloud.services.async.pipelines

import ai.torvanex.llamacloud.models.pipelines.files.FileListPageResponse
import com.fasterxml.jackson.core.type.TypeReference

class FileListPageResponseTypeReference : TypeReference<FileListPageResponse>()
