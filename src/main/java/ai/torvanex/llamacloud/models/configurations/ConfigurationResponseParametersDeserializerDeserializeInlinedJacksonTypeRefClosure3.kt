/*
 * Captures ParseV2Parameters as a full generic Jackson type reference for deserialization.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

class ConfigurationResponseParametersDeserializerDeserializeInlinedJacksonTypeRefClosure3 :
    TypeReference<ParseV2Parameters>()
