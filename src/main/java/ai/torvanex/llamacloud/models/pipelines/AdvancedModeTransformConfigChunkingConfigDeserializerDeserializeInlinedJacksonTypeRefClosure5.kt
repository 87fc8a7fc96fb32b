/*
 * Jackson TypeReference subclass whose generic superclass keeps SemanticChunkingConfig as the
 * deserialization target type at runtime.
 */
package ai.torvanex.llamacloud.models.pipelines

import com.fasterxml.jackson.core.type.TypeReference

class AdvancedModeTransformConfigChunkingConfigDeserializerDeserializeInlinedJacksonTypeRefClosure5 :
    TypeReference<AdvancedModeTransformConfig.ChunkingConfig.SemanticChunkingConfig>()
