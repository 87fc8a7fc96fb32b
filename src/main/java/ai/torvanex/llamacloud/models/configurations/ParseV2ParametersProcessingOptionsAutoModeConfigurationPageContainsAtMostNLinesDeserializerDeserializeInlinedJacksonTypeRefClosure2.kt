/*
 * Jackson TypeReference that pins the target type to Long when reading a value.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLinesDeserializerDeserializeInlinedJacksonTypeRefClosure2 :
    TypeReference<Long>()
