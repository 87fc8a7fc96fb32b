/*
 * Captures the generic type String? for Jackson, so it survives erasure.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class FormFieldValueStringTypeRef : TypeReference<String?>()
