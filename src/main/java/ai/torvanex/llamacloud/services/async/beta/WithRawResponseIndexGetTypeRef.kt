/*
 * Jackson type token that tells readValue to build an IndexGetResponse from JSON.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.models.beta.indexes.IndexGetResponse

import com.fasterxml.jackson.core.type.TypeReference

class WithRawResponseIndexGetTypeRef : TypeReference<IndexGetResponse>()
