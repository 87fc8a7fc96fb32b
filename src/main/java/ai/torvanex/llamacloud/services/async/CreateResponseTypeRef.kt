/*
 * Jackson type token that keeps FileCreateResponse as the generic deserialization target at
 * runtime.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.files.FileCreateResponse
import com.fasterxml.jackson.core.type.TypeReference

class CreateResponseTypeRef : TypeReference<FileCreateResponse>()
