/*
 * Holds the Jackson type token for ClassifyV2Parameters, keeping its full type available at
 * runtime.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

internal object ConfigurationCreateParametersDeserializerClassifyV2TypeRef :
    TypeReference<ClassifyV2Parameters>()
