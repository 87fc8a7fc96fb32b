/*
 * Captures CodeItem as a Jackson TypeReference for reading JSON into that type.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

internal class CodeItemTypeRef : TypeReference<CodeItem>()
