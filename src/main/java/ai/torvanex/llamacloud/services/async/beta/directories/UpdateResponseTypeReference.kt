/*
 * Gives Jackson a type token for FileUpdateResponse, so response bodies can be read into that
 * class.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.models.beta.directories.files.FileUpdateResponse

import com.fasterxml.jackson.core.type.TypeReference

class UpdateResponseTypeReference : TypeReference<FileUpdateResponse>()
