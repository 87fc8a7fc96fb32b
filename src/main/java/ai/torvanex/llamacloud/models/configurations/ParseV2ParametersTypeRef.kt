/*
 * Jackson TypeReference subclass that keeps ParseV2Parameters as the runtime target type.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

class ParseV2ParametersTypeRef : TypeReference<ParseV2Parameters>()
