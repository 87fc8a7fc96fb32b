package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.models.beta.directories.DirectoryCreateResponse

import com.fasterxml.jackson.core.type.TypeReference

/** Type token used to deserialize a [DirectoryCreateResponse]. */
class CreateResponseType : TypeReference<DirectoryCreateResponse>()
