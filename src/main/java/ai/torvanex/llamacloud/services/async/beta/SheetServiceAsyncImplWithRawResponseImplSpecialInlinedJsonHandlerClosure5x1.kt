/*
 * Captures the PresignedUrl type as a Jackson TypeReference, so that PresignedUrl response bodies
 * can be deserialized.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.models.files.PresignedUrl

import com.fasterxml.jackson.core.type.TypeReference

class SheetServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure5x1 :
    TypeReference<PresignedUrl>()
