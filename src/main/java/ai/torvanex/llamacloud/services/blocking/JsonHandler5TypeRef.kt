/*
 * Gives Jackson a type token for CompositeRetrievalResult, which readValue uses in JsonHandler5.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.models.retrievers.CompositeRetrievalResult

import com.fasterxml.jackson.core.type.TypeReference

class JsonHandler5TypeRef : TypeReference<CompositeRetrievalResult>()
