/*
 * Gives Jackson a type token for Retriever, which readValue uses in JsonHandler6.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.models.retrievers.Retriever

import com.fasterxml.jackson.core.type.TypeReference

class JsonHandler6TypeRef : TypeReference<Retriever>()
