/*
 * Captures the nested SpreadsheetV1 parameters type as a generic Jackson type reference for
 * deserialization.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

class ConfigurationResponseParametersDeserializerDeserializeInlinedJacksonTypeRefClosure5 :
    TypeReference<ConfigurationResponse.Parameters.SpreadsheetV1>()
