/*
 * Jackson TypeReference subclass whose generic superclass keeps SentenceChunkingConfig as the
 * deserialization target type at runtime.
 */
package ai.torvanex.llamacloud.models.pipelines

import com.fasterxml.jackson.core.type.TypeReference

class AdvancedModeTransformConfigChunkingConfigDeserializerDeserializeInlinedJacksonTypeRefClosure4 :
    TypeReference<AdvancedModeTransformConfig.ChunkingConfig.SentenceChunkingConfig>()
