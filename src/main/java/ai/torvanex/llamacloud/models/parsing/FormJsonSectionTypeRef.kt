/*
 * Captures the nullable FormSection type for Jackson so it survives erasure.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class FormJsonSectionTypeRef : TypeReference<FormSection?>()
