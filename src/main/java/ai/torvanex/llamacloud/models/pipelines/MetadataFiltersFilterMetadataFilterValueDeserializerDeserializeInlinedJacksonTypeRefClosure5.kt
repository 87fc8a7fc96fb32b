/*
 * Jackson type token for List<Long>; the subclass keeps the element type at runtime.
 */
package ai.torvanex.llamacloud.models.pipelines

import com.fasterxml.jackson.core.type.TypeReference

class MetadataFiltersFilterMetadataFilterValueDeserializerDeserializeInlinedJacksonTypeRefClosure5 :
    TypeReference<List<Long>>()
