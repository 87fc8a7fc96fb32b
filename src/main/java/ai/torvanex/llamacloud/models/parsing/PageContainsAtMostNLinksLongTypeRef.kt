/*
 * Jackson type token that captures Long so deserialization can target it.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class PageContainsAtMostNLinksLongTypeRef : TypeReference<Long>()
