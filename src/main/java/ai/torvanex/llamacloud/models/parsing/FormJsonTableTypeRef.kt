/*
 * Captures the nullable FormTable type for Jackson so it survives erasure.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class FormJsonTableTypeRef : TypeReference<FormTable?>()
