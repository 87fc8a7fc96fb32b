/*
 * Subclassing TypeReference keeps CloudMongoDBAtlasVectorSearch in the generic superclass so
 * Jackson can read JSON into it.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.models.CloudMongoDBAtlasVectorSearch
import com.fasterxml.jackson.core.type.TypeReference

class DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure6 :
    TypeReference<CloudMongoDBAtlasVectorSearch>()
