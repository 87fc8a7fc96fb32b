/*
 * Subclassing TypeReference records CloudPineconeVectorStore as the generic superclass argument
 * Jackson reads when deserializing.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.models.CloudPineconeVectorStore
import com.fasterxml.jackson.core.type.TypeReference

class DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure2 :
    TypeReference<CloudPineconeVectorStore>()
