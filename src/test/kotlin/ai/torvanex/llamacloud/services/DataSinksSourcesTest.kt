package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.errors.*
import ai.torvanex.llamacloud.models.*
import ai.torvanex.llamacloud.models.datasinks.*
import ai.torvanex.llamacloud.models.datasources.*
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DataSinksSourcesTest {
    private val sinks = StandIn.asyncClient().dataSinks()
    private val sources = StandIn.client().dataSources()
    private val drive = DataSource.Component.of(CloudGoogleDriveDataSource.of("f1"))
    private val wiki = DataSource.Component.of(CloudConfluenceDataSource.of("https://wiki", "DOC", mapOf("skip_list_failures" to true)))

    /** Stores a data sink in the stand-in, with the body that an update sends; gives its ID. */
    private fun seed(project: String, component: String) =
        HttpRequest.newBuilder(URI("${StandIn.server.baseUrl}/api/v1/data-sinks?project_id=$project")).header("Authorization", "Bearer t")
            .POST(HttpRequest.BodyPublishers.ofString("""{"name": "$project", "component": $component}""")).build()
            .let { jsonMapper().readTree(HttpClient.newHttpClient().send(it, BodyHandlers.ofString()).body())["id"].asText() }

    private fun create(name: String, project: String, component: DataSource.Component) =
        sources.create(DataSourceCreateParams.builder().projectId(project).name(name).sourceType("FILES").component(component).build())

    private fun inSinks(id: String) = DataSinkListParams.builder().projectId(id).build()

    private fun inSources(id: String) = DataSourceListParams.builder().projectId(id).build()

    private fun <T> DataSink.store() = component().value() as T

    private fun <T> DataSource.kind() = component().value() as T

    @Test
    fun `list gives the data sinks of a project`() {
        seed("sinks-a", """{"class_name": "PineconeVectorStore", "api_key": "k", "index_name": "docs"}""")
        seed("sinks-b", """{"class_name": "MilvusVectorStore", "uri": "http://milvus"}""")
        assertEquals("docs", sinks.list(inSinks("sinks-a")).get().single().store<CloudPineconeVectorStore>().indexName())
        assertEquals("http://milvus", sinks.withRawResponse().list(inSinks("sinks-b")).get().parse().single().store<CloudMilvusVectorStore>().uri())
    }

    @Test
    fun `update sets a data sink's name and component, and an unknown one is not found`() {
        val id = seed("sinks-u", """{"class_name": "MilvusVectorStore", "uri": "u"}""")
        val qdrant = DataSinkUpdateParams.Component.of(CloudQdrantVectorStore.of("http://q", "c", nested = true))
        val one = sinks.update(id, DataSinkUpdateParams.builder().name("new").component(qdrant).build()).get()
        assertEquals("c", one.store<CloudQdrantVectorStore>().collectionName())
        val pg = DataSinkUpdateParams.Component.of(CloudPostgresVectorStore.of("db", "t", mapOf("m" to 16)))
        val two = sinks.withRawResponse().update(id, DataSinkUpdateParams.builder().component(pg).build()).get().parse()
        assertEquals(16L, two.store<CloudPostgresVectorStore>().hnswSettings().get().m().get())
        assertEquals("new", two.name())
        val failed = assertThrows<ExecutionException> { sinks.update("missing", DataSinkUpdateParams.builder().name("x").build()).get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
    }

    @Test
    fun `create stores a data source, and one without its fields is refused`() {
        assertEquals("f1", create("drive", "src-c", drive).kind<CloudGoogleDriveDataSource>().folderId())
        assertTrue(create("wiki", "src-c", wiki).kind<CloudConfluenceDataSource>().failureHandling().get().skipListFailures().get())
        assertEquals(422, assertThrows<LlamaCloudServiceException> { sources.create(DataSourceCreateParams.builder().name("x").build()) }.statusCode())
    }

    @Test
    fun `list gives the data sources of a project`() {
        create("one", "src-l1", drive)
        create("two", "src-l2", wiki)
        assertEquals(listOf("one"), sources.list(inSources("src-l1")).map { it.name() })
        assertEquals(listOf("two"), sources.withRawResponse().list(inSources("src-l2")).parse().map { it.name() })
    }

    @Test
    fun `get gives a data source, and an unknown one is not found`() {
        assertEquals("got-a", sources.get(create("got-a", "src-g", drive).id()).name())
        assertEquals("got-b", sources.withRawResponse().get(create("got-b", "src-g", wiki).id()).parse().name())
        assertThrows<NotFoundException> { sources.get("missing") }
    }

    @Test
    fun `update sets a data source's name and component, and an unknown one is not found`() {
        val id = create("before", "src-u", drive).id()
        assertEquals("after", sources.update(id, DataSourceUpdateParams.builder().name("after").build()).name())
        val moved = sources.withRawResponse().update(id, DataSourceUpdateParams.builder().component(wiki).build()).parse()
        assertEquals("DOC" to "after", moved.kind<CloudConfluenceDataSource>().spaceKey().get() to moved.name())
        assertThrows<NotFoundException> { sources.update("missing", DataSourceUpdateParams.builder().name("x").build()) }
    }

    @Test
    fun `a sink component decodes as the kind its class gives, else as free-form fields, else unknown`() {
        val kinds = mapOf(
            """"PineconeVectorStore","api_key":"k","index_name":"i"""" to CloudPineconeVectorStore::class.java,
            """"PGVectorStore","host":"h","table_name":"t"""" to CloudPostgresVectorStore::class.java,
            """"QdrantVectorStore","url":"u","collection_name":"c","client_kwargs":{}""" to CloudQdrantVectorStore::class.java,
            """"AzureAISearchVectorStore","search_service_endpoint":"e"""" to CloudAzureAiSearchVectorStore::class.java,
            """"MongoDBAtlasVectorSearch","mongodb_uri":"m","collection_name":"c"""" to CloudMongoDBAtlasVectorSearch::class.java,
            """"MilvusVectorStore","uri":"u"""" to CloudMilvusVectorStore::class.java,
            """"AstraDBVectorStore","api_endpoint":"a","token":"t"""" to CloudAstraDbVectorStore::class.java,
            """"Elsewhere","api_key":"k"""" to DataSink.Component.UnionMember0::class.java,
        )
        for ((json, kind) in kinds + ("" to JsonValue::class.java)) {
            val component = if (json.isEmpty()) "7" else """{"class_name":$json}"""
            val decoded = jsonMapper().readValue("""{"id":"s","name":"n","component":$component}""", DataSink::class.java).component()
            assertInstanceOf(kind, decoded.value(), json)
            assertEquals(json.isNotEmpty(), decoded.isValid(), json)
        }
    }

    @Test
    fun `a data source whose component is malformed fails validation`() {
        val bad = mapOf("class_name" to "CloudGoogleDriveDataSource", "folder_id" to "f", "service_account_key" to "oops")
        assertThrows<LlamaCloudInvalidDataException> { create("bad", "src-v", DataSource.Component.ofUnionMember0(bad)) }
        val stored = sources.list(inSources("src-v"), RequestOptions.builder().responseValidation(false).build()).single()
        assertInstanceOf(CloudGoogleDriveDataSource::class.java, stored.component().value())
        assertThrows<LlamaCloudInvalidDataException> { stored.validate() }
    }
}
