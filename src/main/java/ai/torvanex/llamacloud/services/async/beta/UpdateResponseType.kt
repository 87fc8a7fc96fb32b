package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.models.beta.directories.DirectoryUpdateResponse

import com.fasterxml.jackson.core.type.TypeReference

/** Type token used to deserialize a [DirectoryUpdateResponse]. */
class UpdateResponseType : TypeReference<DirectoryUpdateResponse>()
