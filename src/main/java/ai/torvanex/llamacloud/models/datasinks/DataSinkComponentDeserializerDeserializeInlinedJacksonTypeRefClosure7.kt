/*
 * Captures CloudMilvusVectorStore as a TypeReference argument so Jackson can deserialize JSON into
 * that type.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.models.CloudMilvusVectorStore
import com.fasterxml.jackson.core.type.TypeReference

class DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure7 :
    TypeReference<CloudMilvusVectorStore>()
