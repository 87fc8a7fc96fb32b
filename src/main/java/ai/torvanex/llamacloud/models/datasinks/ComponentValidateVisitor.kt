/*
 * Validates whichever variant a DataSinkUpdateParams.Component holds by passing the unwrapped
 * value to that variant's own validate method. The result type is Unit, so each override only
 * forwards the call and collects nothing. The class keeps no fields, so one instance can serve any
 * number of components. No unknown override is declared here, so unrecognized variants get
 * whatever the Visitor interface supplies by default.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.models.CloudAstraDbVectorStore
import ai.torvanex.llamacloud.models.CloudAzureAiSearchVectorStore
import ai.torvanex.llamacloud.models.CloudMilvusVectorStore
import ai.torvanex.llamacloud.models.CloudMongoDBAtlasVectorSearch
import ai.torvanex.llamacloud.models.CloudPineconeVectorStore
import ai.torvanex.llamacloud.models.CloudPostgresVectorStore
import ai.torvanex.llamacloud.models.CloudQdrantVectorStore

internal class ComponentValidateVisitor :
    DataSinkUpdateParams.Component.Visitor<Unit> {

    /**
     * UnionMember0 is the only variant nested inside DataSinkUpdateParams.Component; the other
     * variants come from the shared models package.
     */
    override fun visitUnionMember0(unionMember0: DataSinkUpdateParams.Component.UnionMember0) {
        unionMember0.validate()
    }

    override fun visitCloudPineconeVectorStore(
        cloudPineconeVectorStore: CloudPineconeVectorStore
    ) {
        // Any exception thrown by validate passes straight to the caller, because nothing here
        // catches it.
        cloudPineconeVectorStore.validate()
    }

    override fun visitCloudPostgresVectorStore(
        cloudPostgresVectorStore: CloudPostgresVectorStore
    ) {
        cloudPostgresVectorStore.validate()
    }

    override fun visitCloudQdrantVectorStore(
        cloudQdrantVectorStore: CloudQdrantVectorStore
    ) {
        cloudQdrantVectorStore.validate()
    }

    override fun visitCloudAzureAiSearchVectorStore(
        cloudAzureAiSearchVectorStore: CloudAzureAiSearchVectorStore
    ) {
        cloudAzureAiSearchVectorStore.validate()
    }

    override fun visitCloudMongoDBAtlasVectorSearch(
        cloudMongoDBAtlasVectorSearch: CloudMongoDBAtlasVectorSearch
    ) {
        cloudMongoDBAtlasVectorSearch.validate()
    }

    override fun visitCloudMilvusVectorStore(
        cloudMilvusVectorStore: CloudMilvusVectorStore
    ) {
        cloudMilvusVectorStore.validate()
    }

    override fun visitCloudAstraDbVectorStore(
        cloudAstraDbVectorStore: CloudAstraDbVectorStore
    ) {
        cloudAstraDbVectorStore.validate()
    }
}
