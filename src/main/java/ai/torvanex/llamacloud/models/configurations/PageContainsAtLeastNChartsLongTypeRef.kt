/*
 * Jackson type token that tells a deserializer to read the value as a Long.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

class PageContainsAtLeastNChartsLongTypeRef : TypeReference<Long>()
