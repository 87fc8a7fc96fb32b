/*
 * Computes an Int validity score for whichever variant a DataSinkUpdateParams.Component holds.
 * Each override returns the variant's own validity result unchanged, so the variant types decide
 * the score's scale. ComponentValidateVisitor leaves unknown to the interface, but this class
 * overrides it so that unrecognized JSON always scores 0. The class keeps no fields.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.models.CloudAstraDbVectorStore
import ai.torvanex.llamacloud.models.CloudAzureAiSearchVectorStore
import ai.torvanex.llamacloud.models.CloudMilvusVectorStore
import ai.torvanex.llamacloud.models.CloudMongoDBAtlasVectorSearch
import ai.torvanex.llamacloud.models.CloudPineconeVectorStore
import ai.torvanex.llamacloud.models.CloudPostgresVectorStore
import ai.torvanex.llamacloud.models.CloudQdrantVectorStore

internal class ComponentValidityVisitor :
    DataSinkUpdateParams.Component.Visitor<Int> {

    override fun visitUnionMember0(
        unionMember0: DataSinkUpdateParams.Component.UnionMember0
    ): Int {
        // The score is passed through with no weighting between variants, so two variants with
        // equal scores cannot be told apart here.
        return unionMember0.validity()
    }

    override fun visitCloudPineconeVectorStore(
        cloudPineconeVectorStore: CloudPineconeVectorStore
    ): Int {
        return cloudPineconeVectorStore.validity()
    }

    override fun visitCloudPostgresVectorStore(
        cloudPostgresVectorStore: CloudPostgresVectorStore
    ): Int {
        return cloudPostgresVectorStore.validity()
    }

    override fun visitCloudQdrantVectorStore(
        cloudQdrantVectorStore: CloudQdrantVectorStore
    ): Int {
        return cloudQdrantVectorStore.validity()
    }

    override fun visitCloudAzureAiSearchVectorStore(
        cloudAzureAiSearchVectorStore: CloudAzureAiSearchVectorStore
    ): Int {
        return cloudAzureAiSearchVectorStore.validity()
    }

    override fun visitCloudMongoDBAtlasVectorSearch(
        cloudMongoDBAtlasVectorSearch: CloudMongoDBAtlasVectorSearch
    ): Int {
        return cloudMongoDBAtlasVectorSearch.validity()
    }

    override fun visitCloudMilvusVectorStore(
        cloudMilvusVectorStore: CloudMilvusVectorStore
    ): Int {
        return cloudMilvusVectorStore.validity()
    }

    override fun visitCloudAstraDbVectorStore(
        cloudAstraDbVectorStore: CloudAstraDbVectorStore
    ): Int {
        return cloudAstraDbVectorStore.validity()
    }

    // Unrecognized variants score zero validity.
    override fun unknown(json: JsonValue?) = 0
}
