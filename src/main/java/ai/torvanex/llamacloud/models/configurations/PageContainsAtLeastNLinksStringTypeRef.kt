/*
 * Gives Jackson a TypeReference that captures String, for links-count values.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

class PageContainsAtLeastNLinksStringTypeRef : TypeReference<String>()
