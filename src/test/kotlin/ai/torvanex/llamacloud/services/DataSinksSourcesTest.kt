package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.*
import ai.torvanex.llamacloud.errors.*
import ai.torvanex.llamacloud.models.*
import ai.torvanex.llamacloud.models.datasinks.*
import ai.torvanex.llamacloud.models.datasources.*
import java.net.URI
import java.net.http.*
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DataSinksSourcesTest {
    private val sinks = StandIn.asyncClient().dataSinks()
    private val sources = StandIn.client().dataSources()

    /** Stores a data sink in the stand-in, with the body that an update sends; gives its ID. */
    private fun seed(project: String, component: String) = HttpRequest.newBuilder(URI("${StandIn.server.baseUrl}/api/v1/data-sinks?project_id=$project"))
        .header("Authorization", "Bearer t").POST(HttpRequest.BodyPublishers.ofString("""{"name":"$project","component":{"class_name":$component}}"""))
        .let { jsonMapper().readTree(HttpClient.newHttpClient().send(it.build(), HttpResponse.BodyHandlers.ofString()).body())["id"].asText() }

    private fun create(name: String, project: String = "p", folder: String = "f") = sources.create(
        DataSourceCreateParams.builder().projectId(project).name(name).sourceType("FILES").component(DataSource.Component.of(mapOf("folder" to folder))).build()
    )

    private fun DataSource.folder() = component()._additionalProperties()["folder"]!!.asString().get()

    @Test
    fun `list gives the data sinks of a project`() {
        seed("sinks-a", """"PineconeVectorStore","api_key":"k","index_name":"docs"""")
        seed("sinks-b", """"MilvusVectorStore","uri":"http://m"""")
        val a = sinks.list(DataSinkListParams.builder().projectId("sinks-a").build()).get().single()
        assertEquals("docs", (a.component().value() as CloudPineconeVectorStore).indexName())
        val b = sinks.withRawResponse().list(DataSinkListParams.builder().projectId("sinks-b").build()).get().parse().single()
        assertEquals("http://m", (b.component().value() as CloudMilvusVectorStore).uri())
    }

    @Test
    fun `update sets a data sink's name and component, and an unknown one is not found`() {
        val id = seed("sinks-u", """"MilvusVectorStore","uri":"u"""")
        assertEquals("new", sinks.update(id, DataSinkUpdateParams.builder().name("new").build()).get().name())
        val pg = mapOf("class_name" to "PGVectorStore", "host" to "h", "table_name" to "t", "hnsw_settings" to mapOf("m" to 16))
        val params = DataSinkUpdateParams.builder().component(DataSinkUpdateParams.Component.ofUnionMember0(pg)).build()
        val two = sinks.withRawResponse().update(id, params).get().parse()
        assertEquals(16L to "new", (two.component().value() as CloudPostgresVectorStore).hnswSettings().get().m().get() to two.name())
        val failed = assertThrows<ExecutionException> { sinks.update("missing", params).get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
    }

    @Test
    fun `create stores a data source`() {
        assertEquals("a" to "f1", create("a", folder = "f1").let { it.name() to it.folder() })
        assertEquals("b" to "f2", create("b", folder = "f2").let { it.name() to it.folder() })
    }

    @Test
    fun `list gives the data sources of a project`() {
        create("one", "src-1")
        create("two", "src-2")
        assertEquals(listOf("one"), sources.list(DataSourceListParams.builder().projectId("src-1").build()).map { it.name() })
        assertEquals(listOf("two"), sources.withRawResponse().list(DataSourceListParams.builder().projectId("src-2").build()).parse().map { it.name() })
    }

    @Test
    fun `get gives a data source, and an unknown one is not found`() {
        assertEquals("f1", sources.get(create("a", folder = "f1").id()).folder())
        assertEquals("f2", sources.withRawResponse().get(create("b", folder = "f2").id()).parse().folder())
        assertThrows<NotFoundException> { sources.get("missing") }
    }

    @Test
    fun `update sets a data source's name and component, and an unknown one is not found`() {
        val id = create("before").id()
        assertEquals("after", sources.update(id, DataSourceUpdateParams.builder().name("after").build()).name())
        val params = DataSourceUpdateParams.builder().component(DataSource.Component.of(mapOf("folder" to "moved"))).build()
        assertEquals("after" to "moved", sources.withRawResponse().update(id, params).parse().let { it.name() to it.folder() })
        assertThrows<NotFoundException> { sources.update("missing", params) }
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
            """"AstraDBVectorStore","api_endpoint":"a","token":"t","supports_nested_metadata_filters":true""" to CloudAstraDbVectorStore::class.java,
            """"Elsewhere","api_key":"k"""" to DataSink.Component.UnionMember0::class.java,
        )
        for ((json, kind) in kinds + ("" to JsonValue::class.java)) {
            val sink = """{"id":"s","name":"n","component":${if (json.isEmpty()) "7" else """{"class_name":$json}"""}}"""
            val component = jsonMapper().readValue(sink, DataSink::class.java).component()
            assertInstanceOf(kind, component.value(), json)
            assertEquals(json.isNotEmpty(), component.isValid(), json)
        }
    }

    @Test
    fun `a data source whose component is malformed fails validation`() {
        val source = """{"id":"d","name":"n","source_type":"FILES","component":%s}"""
        assertTrue(jsonMapper().readValue(source.format("""{"folder":"f"}"""), DataSource::class.java).isValid())
        for (bad in listOf("\"oops\"", "[1]", "null")) {
            assertThrows<LlamaCloudInvalidDataException>(bad) { jsonMapper().readValue(source.format(bad), DataSource::class.java).validate() }
        }
    }
}
