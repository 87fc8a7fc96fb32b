/*
 * Holds the Jackson type token for the nested ConfigurationCreate.Parameters.SpreadsheetV1 type,
 * shared as one object.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

internal object ConfigurationCreateParametersDeserializerSpreadsheetV1TypeRef :
    TypeReference<ConfigurationCreate.Parameters.SpreadsheetV1>()
