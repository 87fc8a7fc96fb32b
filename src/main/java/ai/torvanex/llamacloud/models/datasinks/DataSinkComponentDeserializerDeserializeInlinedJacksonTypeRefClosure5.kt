/*
 * Subclassing TypeReference keeps CloudAzureAiSearchVectorStore in the generic superclass so
 * Jackson can read JSON into it.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.models.CloudAzureAiSearchVectorStore
import com.fasterxml.jackson.core.type.TypeReference

class DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure5 :
    TypeReference<CloudAzureAiSearchVectorStore>()
