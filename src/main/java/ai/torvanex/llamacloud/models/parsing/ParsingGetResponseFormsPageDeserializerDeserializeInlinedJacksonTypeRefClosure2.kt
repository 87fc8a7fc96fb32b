/*
 * Captures FailedFormsPage as a Jackson type reference, which reads this subclass's generic
 * supertype to learn the target type.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class ParsingGetResponseFormsPageDeserializerDeserializeInlinedJacksonTypeRefClosure2 :
    TypeReference<ParsingGetResponse.Forms.Page.FailedFormsPage>()
