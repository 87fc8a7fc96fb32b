/*
 * Jackson TypeReference subclass whose generic superclass keeps NoneChunkingConfig as the
 * deserialization target type at runtime.
 */
package ai.torvanex.llamacloud.models.pipelines

import com.fasterxml.jackson.core.type.TypeReference

class AdvancedModeTransformConfigChunkingConfigDeserializerDeserializeInlinedJacksonTypeRefClosure :
    TypeReference<AdvancedModeTransformConfig.ChunkingConfig.NoneChunkingConfig>()
