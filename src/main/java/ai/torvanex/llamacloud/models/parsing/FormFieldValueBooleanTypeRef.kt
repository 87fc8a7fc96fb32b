/*
 * Captures the generic type Boolean? for Jackson, so it survives erasure.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class FormFieldValueBooleanTypeRef : TypeReference<Boolean?>()
