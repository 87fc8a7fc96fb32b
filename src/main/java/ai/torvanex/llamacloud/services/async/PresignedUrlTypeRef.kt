/*
 * Jackson type token naming PresignedUrl as the type to deserialize into.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.files.PresignedUrl
import com.fasterxml.jackson.core.type.TypeReference

class PresignedUrlTypeRef : TypeReference<PresignedUrl>()
