/*
 * Jackson type token naming ExtractV2JobQueryResponse as the target type for deserialization.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.models.extract.ExtractV2JobQueryResponse

import com.fasterxml.jackson.core.type.TypeReference

class ExtractV2JobQueryResponseTypeReference : TypeReference<ExtractV2JobQueryResponse>()
