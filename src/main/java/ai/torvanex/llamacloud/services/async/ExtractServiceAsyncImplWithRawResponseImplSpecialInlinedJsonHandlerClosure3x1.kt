/*
 * Jackson type token that keeps ExtractDeleteResponse as the target type at runtime.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.extract.ExtractDeleteResponse

import com.fasterxml.jackson.core.type.TypeReference

class ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3x1 :
    TypeReference<ExtractDeleteResponse>()
