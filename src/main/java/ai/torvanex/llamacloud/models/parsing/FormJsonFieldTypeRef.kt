/*
 * Jackson type token for a nullable FormField, keeping generic information at runtime.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class FormJsonFieldTypeRef : TypeReference<FormField?>()
