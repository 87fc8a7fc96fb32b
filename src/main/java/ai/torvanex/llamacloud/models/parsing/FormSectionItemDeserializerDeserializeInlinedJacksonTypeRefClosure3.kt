/*
 * Supplies Jackson with a runtime type token for reading a FormTable.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class FormSectionItemDeserializerDeserializeInlinedJacksonTypeRefClosure3 : TypeReference<FormTable>()
