/*
 * Visitor that checks a data sink component by calling validate() on whichever of the eight known
 * variants it holds, returning nothing. Each visit method only delegates, and nothing here
 * catches, so any exception validate() raises reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.datasinks

import ai.torvanex.llamacloud.models.CloudAstraDbVectorStore
import ai.torvanex.llamacloud.models.CloudAzureAiSearchVectorStore
import ai.torvanex.llamacloud.models.CloudMilvusVectorStore
import ai.torvanex.llamacloud.models.CloudMongoDBAtlasVectorSearch
import ai.torvanex.llamacloud.models.CloudPineconeVectorStore
import ai.torvanex.llamacloud.models.CloudPostgresVectorStore
import ai.torvanex.llamacloud.models.CloudQdrantVectorStore

/**
 * The internal constructor keeps creation inside this module, and the class holds no fields, so
 * one instance can check any number of components.
 */
class DataSinkComponentValidateClosure1x1 internal constructor() : DataSink.Component.Visitor<Unit> {

    /**
     * UnionMember0 is checked through its own validate(), exactly like the named vector store
     * types below.
     */
    override fun visitUnionMember0(unionMember0: DataSink.Component.UnionMember0) {
        unionMember0.validate()
    }

    override fun visitCloudPineconeVectorStore(
        cloudPineconeVectorStore: CloudPineconeVectorStore
    ) {
        cloudPineconeVectorStore.validate()
    }

    override fun visitCloudPostgresVectorStore(cloudPostgresVectorStore: CloudPostgresVectorStore) {
        cloudPostgresVectorStore.validate()
    }

    override fun visitCloudQdrantVectorStore(cloudQdrantVectorStore: CloudQdrantVectorStore) {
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

    override fun visitCloudMilvusVectorStore(cloudMilvusVectorStore: CloudMilvusVectorStore) {
        cloudMilvusVectorStore.validate()
    }

    /**
     * This class does not override unknown(), so components matching no variant are left to the
     * Visitor's own handling.
     */
    override fun visitCloudAstraDbVectorStore(cloudAstraDbVectorStore: CloudAstraDbVectorStore) {
        cloudAstraDbVectorStore.validate()
    }
}
