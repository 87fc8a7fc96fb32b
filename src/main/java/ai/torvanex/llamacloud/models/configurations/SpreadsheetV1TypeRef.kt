/*
 * Jackson TypeReference subclass that keeps the nested SpreadsheetV1 parameters type as the
 * runtime target.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

class SpreadsheetV1TypeRef :
    TypeReference<ConfigurationUpdateParams.Parameters.SpreadsheetV1>()
