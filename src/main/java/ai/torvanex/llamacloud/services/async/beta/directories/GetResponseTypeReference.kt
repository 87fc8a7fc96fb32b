/*
 * Gives Jackson a type token for FileGetResponse, so response bodies can be read into that class.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.models.beta.directories.files.FileGetResponse

import com.fasterxml.jackson.core.type.TypeReference

class GetResponseTypeReference : TypeReference<FileGetResponse>()
