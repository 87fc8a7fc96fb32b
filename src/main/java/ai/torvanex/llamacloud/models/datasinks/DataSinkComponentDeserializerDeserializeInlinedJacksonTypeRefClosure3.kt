/*
 * Captures CloudPostgresVectorStore as a TypeReference argument so Jackson can deserialize JSON
 * into that type.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.models.CloudPostgresVectorStore
import com.fasterxml.jackson.core.type.TypeReference

class DataSinkComponentDeserializerDeserializeInlinedJacksonTypeRefClosure3 :
    TypeReference<CloudPostgresVectorStore>()
