/*
 * Jackson type token that keeps the LinkItem type for generic deserialization.
 */
package ai.torvanex.llamacloud.models.parsing

import com.fasterxml.jackson.core.type.TypeReference

class LinkItemTypeReference : TypeReference<LinkItem>()
