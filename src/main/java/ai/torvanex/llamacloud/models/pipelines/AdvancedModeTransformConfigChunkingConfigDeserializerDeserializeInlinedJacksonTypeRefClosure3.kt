/*
 * Jackson TypeReference subclass whose generic superclass keeps TokenChunkingConfig as the
 * deserialization target type at runtime.
 */
package ai.torvanex.llamacloud.models.pipelines

import com.fasterxml.jackson.core.type.TypeReference

class AdvancedModeTransformConfigChunkingConfigDeserializerDeserializeInlinedJacksonTypeRefClosure3 :
    TypeReference<AdvancedModeTransformConfig.ChunkingConfig.TokenChunkingConfig>()
