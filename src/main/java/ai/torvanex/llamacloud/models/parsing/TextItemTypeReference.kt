/*
 * Jackson type token that keeps the TextItem type for generic deserialization.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class TextItemTypeReference : TypeReference<TextItem>()
