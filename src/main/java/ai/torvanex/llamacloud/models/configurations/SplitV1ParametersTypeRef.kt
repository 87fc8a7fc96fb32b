/*
 * Jackson TypeReference subclass that keeps SplitV1Parameters as the runtime target type.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

class SplitV1ParametersTypeRef : TypeReference<SplitV1Parameters>()
