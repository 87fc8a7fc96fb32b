package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

/**
 * A shared TypeReference so Jackson binds unmatched JSON to UntypedParameters.
 */
private object ConfigurationCreateParametersDeserializerUntypedParametersTypeRef :
    TypeReference<UntypedParameters>()
