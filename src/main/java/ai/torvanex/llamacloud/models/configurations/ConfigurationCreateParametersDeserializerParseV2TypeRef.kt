/*
 * Gives Jackson a reusable type token for reading ParseV2Parameters, shared as one object.
 */
package ai.torvanex.llamacloud.models.configurations

import com.fasterxml.jackson.core.type.TypeReference

internal object ConfigurationCreateParametersDeserializerParseV2TypeRef :
    TypeReference<ParseV2Parameters>()
