/*
 * Jackson type token targeting UntypedParameters, kept as a single shared object.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

internal object ConfigurationCreateParametersDeserializerUntypedParametersTypeRef :
    TypeReference<UntypedParameters>()
