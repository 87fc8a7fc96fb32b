/*
 * Jackson type token that keeps the CodeItem type for generic deserialization.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class CodeItemTypeReference : TypeReference<CodeItem>()
