/*
 * Keeps the List element type Retriever through type erasure so Jackson can bind the array.
 */
package ai.torvanex.llamacloud.services.blocking

import ai.torvanex.llamacloud.models.retrievers.Retriever

import com.fasterxml.jackson.core.type.TypeReference

class JsonHandler3TypeRef : TypeReference<List<Retriever>>()
