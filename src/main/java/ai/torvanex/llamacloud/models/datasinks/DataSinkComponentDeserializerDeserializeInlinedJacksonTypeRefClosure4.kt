/*
 * TypeReference subclass naming CloudQdrantVectorStore as the target type Jackson uses when
 * reading JSON.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.models.CloudQdrantVectorStore
import com.fasterxml.jackson.core.type.TypeReference

class DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure4 :
    TypeReference<CloudQdrantVectorStore>()
