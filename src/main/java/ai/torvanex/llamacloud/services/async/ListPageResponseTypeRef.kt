/*
 * Jackson type token that fixes FileListPageResponse as the deserialization target type.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.files.FileListPageResponse
import com.fasterxml.jackson.core.type.TypeReference

class ListPageResponseTypeRef : TypeReference<FileListPageResponse>()
