/*
 * Jackson type reference letting readValue deserialize JSON into ExtractDeleteResponse with its
 * full type.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.models.extract.ExtractDeleteResponse

import com.fasterxml.jackson.core.type.TypeReference

class WithRawResponseImplDeleteResponseTypeRef :
    TypeReference<ExtractDeleteResponse>() {}
