package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.models.beta.directories.DirectoryListPageResponse

import com.fasterxml.jackson.core.type.TypeReference

/** Type token used to deserialize a [DirectoryListPageResponse]. */
class ListResponseType : TypeReference<DirectoryListPageResponse>()
