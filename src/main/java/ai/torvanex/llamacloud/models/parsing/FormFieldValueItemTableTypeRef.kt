/*
 * Jackson type token that carries the nullable FormTable type at runtime.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class FormFieldValueItemTableTypeRef : TypeReference<FormTable?>()
