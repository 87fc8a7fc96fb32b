package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Subclasses Jackson's TypeReference so that the generic type String is preserved at runtime.
 */
internal class PageShorterThanNCharsStringTypeReference :
    TypeReference<String>()
