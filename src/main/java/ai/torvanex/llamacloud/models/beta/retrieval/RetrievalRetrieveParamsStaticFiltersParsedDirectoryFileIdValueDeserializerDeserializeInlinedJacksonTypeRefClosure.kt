/*
 * Jackson TypeReference subclass whose generic supertype captures String, which gives
 * deserialization a concrete target type.
 */
package ai.torvanex.llamacloud.models.beta.retrieval

import com.fasterxml.jackson.core.type.TypeReference

class RetrievalRetrieveParamsStaticFiltersParsedDirectoryFileIdValueDeserializerDeserializeInlinedJacksonTypeRefClosure :
    TypeReference<String>()
