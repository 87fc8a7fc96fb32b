/*
 * Jackson TypeReference subclass that keeps UntypedParameters as the runtime target type.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

class UntypedParametersTypeRef : TypeReference<UntypedParameters>()
