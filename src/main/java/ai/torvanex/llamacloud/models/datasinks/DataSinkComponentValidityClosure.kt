/*
 * Visitor that scores a data sink component by returning the validity() value of whichever of
 * eight known variants it holds, and 0 in the unknown case. No state is kept, so one instance can
 * score any number of components.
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

/**
 * Each visit method passes the variant's own validity() straight through, so the score reflects
 * only what that type reports.
 */
class DataSinkComponentValidityClosure internal constructor() : DataSink.Component.Visitor<Int> {

    override fun visitUnionMember0(unionMember0: DataSink.Component.UnionMember0): Int =
        unionMember0.validity()

    override fun visitCloudPineconeVectorStore(
        cloudPineconeVectorStore: CloudPineconeVectorStore
    ): Int = cloudPineconeVectorStore.validity()

    override fun visitCloudPostgresVectorStore(
        cloudPostgresVectorStore: CloudPostgresVectorStore
    ): Int = cloudPostgresVectorStore.validity()

    override fun visitCloudQdrantVectorStore(cloudQdrantVectorStore: CloudQdrantVectorStore): Int =
        cloudQdrantVectorStore.validity()

    override fun visitCloudAzureAiSearchVectorStore(
        cloudAzureAiSearchVectorStore: CloudAzureAiSearchVectorStore
    ): Int = cloudAzureAiSearchVectorStore.validity()

    override fun visitCloudMongoDBAtlasVectorSearch(
        cloudMongoDBAtlasVectorSearch: CloudMongoDBAtlasVectorSearch
    ): Int = cloudMongoDBAtlasVectorSearch.validity()

    override fun visitCloudMilvusVectorStore(cloudMilvusVectorStore: CloudMilvusVectorStore): Int =
        cloudMilvusVectorStore.validity()

    override fun visitCloudAstraDbVectorStore(
        cloudAstraDbVectorStore: CloudAstraDbVectorStore
    ): Int = cloudAstraDbVectorStore.validity()

    /**
     * The json argument is ignored and unknown content, null included, scores 0; for example a
     * Qdrant store whose validity() is 3 compares higher than an unknown component at 0.
     */
    override fun unknown(json: JsonValue?): Int = 0
}
