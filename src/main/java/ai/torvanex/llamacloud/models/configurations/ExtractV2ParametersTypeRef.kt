/*
 * Jackson TypeReference subclass that keeps ExtractV2Parameters as the runtime target type.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

class ExtractV2ParametersTypeRef : TypeReference<ExtractV2Parameters>()
