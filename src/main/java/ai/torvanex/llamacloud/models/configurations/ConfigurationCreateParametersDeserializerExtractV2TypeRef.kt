/*
 * Supplies Jackson with a type token naming ExtractV2Parameters as the target type.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

internal object ConfigurationCreateParametersDeserializerExtractV2TypeRef :
    TypeReference<ExtractV2Parameters>()
