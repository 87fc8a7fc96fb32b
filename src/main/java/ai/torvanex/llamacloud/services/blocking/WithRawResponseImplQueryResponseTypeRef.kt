/*
 * Jackson type reference letting readValue produce an ExtractV2JobQueryResponse with its full type
 * kept at runtime.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.models.extract.ExtractV2JobQueryResponse

import com.fasterxml.jackson.core.type.TypeReference

class WithRawResponseImplQueryResponseTypeRef :
    TypeReference<ExtractV2JobQueryResponse>() {}
