/*
 * Jackson type token for SplitV1Parameters, subclassed so the target type survives erasure.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

internal object ConfigurationCreateParametersDeserializerSplitV1TypeRef :
    TypeReference<SplitV1Parameters>()
