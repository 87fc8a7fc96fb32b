/*
 * Jackson type token naming FileRetrieveResponse as the deserialization target type.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.files.FileRetrieveResponse
import com.fasterxml.jackson.core.type.TypeReference

class RetrieveResponseTypeRef : TypeReference<FileRetrieveResponse>()
