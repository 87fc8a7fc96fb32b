/*
 * Names CloudMilvusVectorStore for Jackson, keeping the generic type through erasure during
 * deserialization.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.models.CloudMilvusVectorStore
import com.fasterxml.jackson.core.type.TypeReference

internal class CloudMilvusVectorStoreTypeReference :
    TypeReference<CloudMilvusVectorStore>()
