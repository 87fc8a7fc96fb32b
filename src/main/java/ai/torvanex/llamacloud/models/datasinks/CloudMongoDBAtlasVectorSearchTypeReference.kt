/*
 * Names CloudMongoDBAtlasVectorSearch for Jackson, keeping the generic type through erasure during
 * deserialization.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.models.CloudMongoDBAtlasVectorSearch
import com.fasterxml.jackson.core.type.TypeReference

internal class CloudMongoDBAtlasVectorSearchTypeReference :
    TypeReference<CloudMongoDBAtlasVectorSearch>()
