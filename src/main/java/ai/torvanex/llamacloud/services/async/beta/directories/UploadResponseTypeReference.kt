/*
 * Gives Jackson a type token for FileUploadResponse, so response bodies can be read into that
 * class.
 */
package ai.torvanex.llamacloud.services.async.beta.directories

import ai.torvanex.llamacloud.models.beta.directories.files.FileUploadResponse

import com.fasterxml.jackson.core.type.TypeReference

class UploadResponseTypeReference : TypeReference<FileUploadResponse>()
