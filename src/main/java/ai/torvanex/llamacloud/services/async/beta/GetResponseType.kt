package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.models.beta.directories.DirectoryGetResponse

import com.fasterxml.jackson.core.type.TypeReference

/** Type token used to deserialize a [DirectoryGetResponse]. */
class GetResponseType : TypeReference<DirectoryGetResponse>()
