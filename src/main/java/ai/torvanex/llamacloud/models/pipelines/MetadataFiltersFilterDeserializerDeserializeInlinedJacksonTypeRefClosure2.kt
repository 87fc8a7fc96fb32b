/*
 * Jackson type token that names MetadataFilters as the target type for reading JSON.
 */
package ai.torvanex.llamacloud.models.pipelines

import com.fasterxml.jackson.core.type.TypeReference

class MetadataFiltersFilterDeserializerDeserializeInlinedJacksonTypeRefClosure2 : TypeReference<MetadataFilters>()
