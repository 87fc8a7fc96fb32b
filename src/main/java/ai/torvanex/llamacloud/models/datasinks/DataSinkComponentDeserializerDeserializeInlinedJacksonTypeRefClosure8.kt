/*
 * TypeReference subclass naming CloudAstraDbVectorStore as the target type Jackson uses when
 * reading JSON.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.models.CloudAstraDbVectorStore
import com.fasterxml.jackson.core.type.TypeReference

class DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure8 :
    TypeReference<CloudAstraDbVectorStore>()
