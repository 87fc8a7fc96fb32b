/*
 * Jackson type token for FormSection, captured through this TypeReference subclass.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class FormSectionItemDeserializerDeserializeInlinedJacksonTypeRefClosure2 : TypeReference<FormSection>()
