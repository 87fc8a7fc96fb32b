/*
 * Jackson type token that captures String so deserialization can target it.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class PageContainsAtMostNNumbersStringTypeRef : TypeReference<String>()
