/*
 * Gives Jackson a type token for FileAddResponse, so response bodies can be read into that class.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.models.beta.directories.files.FileAddResponse

import com.fasterxml.jackson.core.type.TypeReference

class AddResponseTypeReference : TypeReference<FileAddResponse>()
