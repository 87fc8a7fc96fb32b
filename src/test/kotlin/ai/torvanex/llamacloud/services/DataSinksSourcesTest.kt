/*
 * Tests the data sink and data source services against the StandIn server, with sinks on the async
 * client and sources on the blocking client. No test here calls a sink create method. Sink tests
 * instead place a sink with a raw HTTP POST through seed, then read it back through list or
 * update. Source tests build each source with create, whose free-form component holds one folder
 * key that folder() reads back. The last two tests decode JSON with jsonMapper alone, to check
 * which kind a sink component decodes to and how a malformed source component fails validation.
 */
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
    /**
     * Each call on this client returns a future, so a failing call shows up as an
     * ExecutionException whose cause is the library's exception.
     */
    private val sinks = StandIn.asyncClient().dataSinks()
    /**
     * Calls on this client throw the library's exceptions directly, with no ExecutionException
     * around them.
     */
    private val sources = StandIn.client().dataSources()

    /** Stores a data sink in the stand-in, with the body that an update sends; gives its ID. */
    private fun seed(component: String) = HttpRequest.newBuilder(URI("${StandIn.server.baseUrl}/api/v1/data-sinks")).header("Authorization", "Bearer t")
        .POST(HttpRequest.BodyPublishers.ofString("""{"name":"s","component":{"class_name":"MilvusVectorStore","uri":"$component"}}""")).build()
        .let { jsonMapper().readTree(HttpClient.newHttpClient().send(it, HttpResponse.BodyHandlers.ofString()).body())["id"].asText() }

    /**
     * Builds a FILES source under project p by default, with folder set to the name. folder() on
     * the result then equals the name given, which later tests use to check that the component
     * came back intact.
     */
    private fun create(name: String, project: String = "p") = sources.create(
        DataSourceCreateParams.builder().projectId(project).name(name).sourceType("FILES").component(DataSource.Component.of(mapOf("folder" to name))).build()
    )

    /**
     * Reads folder from the component's free-form properties. The !! and get() throw if the key is
     * missing or its value is not a string, so the test fails here instead of comparing null.
     */
    private fun DataSource.folder() = component()._additionalProperties()["folder"]!!.asString().get()

    @Test
    fun `list gives the data sinks`() {
        // seed puts this value into its JSON body without escaping, so the values passed to it
        // must contain no quote marks.
        val id = seed("http://m")
        // Other tests may seed sinks too, so single picks this one out by id; single throws if no
        // sink or more than one sink matches.
        val sink = sinks.withRawResponse().list().get().parse().single { it.id() == id }
        // The seeded class_name MilvusVectorStore decodes to CloudMilvusVectorStore, whose uri is
        // the value given to seed.
        assertEquals("http://m", (sink.component().value() as CloudMilvusVectorStore).uri())
    }

    @Test
    fun `update sets a data sink's name and component, and an unknown one is not found`() {
        val id = seed("u")
        assertEquals("new", sinks.update(id, DataSinkUpdateParams.builder().name("new").build()).get().name())
        // The component is sent as a raw map. Its class_name PGVectorStore makes the response
        // decode as CloudPostgresVectorStore, and the nested hnsw_settings map must come back as a
        // structured object.
        val pg = mapOf("class_name" to "PGVectorStore", "host" to "h", "table_name" to "t", "hnsw_settings" to mapOf("m" to 16))
        val params = DataSinkUpdateParams.builder().component(DataSinkUpdateParams.Component.ofUnionMember0(pg)).build()
        val two = sinks.withRawResponse().update(id, params).get().parse()
        // Pairs the nested m value, read back as the Long 16, with the name. This update sent no
        // name, so new is still expected from the update before it.
        assertEquals(16L to "new", (two.component().value() as CloudPostgresVectorStore).hnswSettings().get().m().get() to two.name())
        // get() wraps the failure in ExecutionException, so the NotFoundException is checked as
        // its cause.
        assertInstanceOf(NotFoundException::class.java, assertThrows<ExecutionException> { sinks.update("missing", params).get() }.cause)
    }

    @Test
    fun `create stores a data source`() {
        // Checks the defaults from create: folder a, sourceType FILES, and project p, which comes
        // back as an Optional.
        assertEquals(listOf("a", "FILES", "p"), create("a").let { listOf(it.folder(), it.sourceType(), it.projectId().get()) })
    }

    @Test
    fun `list gives the data sources of a project`() {
        // Separate project ids keep this check apart from sources that other tests make under p,
        // so the filter must return exactly one source.
        create("one", "src-1")
        create("two", "src-2")
        assertEquals(listOf("one"), sources.withRawResponse().list(DataSourceListParams.builder().projectId("src-1").build()).parse().map { it.name() })
    }

    @Test
    fun `get gives a data source, and an unknown one is not found`() {
        // Fetches the created source by its id and checks its folder, which shows the component
        // was stored.
        assertEquals("g", sources.withRawResponse().get(create("g").id()).parse().folder())
        assertThrows<NotFoundException> { sources.get("missing") }
    }

    @Test
    fun `update sets a data source's name and component, and an unknown one is not found`() {
        val params = DataSourceUpdateParams.builder().name("moved").component(DataSource.Component.of(mapOf("folder" to "m"))).build()
        // Both the new name and the new folder m must come back in the response.
        assertEquals("moved" to "m", sources.withRawResponse().update(create("u").id(), params).parse().let { it.name() to it.folder() })
        assertThrows<NotFoundException> { sources.update("missing", params) }
    }

    @Test
    fun `a sink component decodes as the kind its class gives, else as free-form fields, else unknown`() {
        // Each key is the JSON that follows class_name, with the class name's quotes and the
        // fields that kind needs; each value is the type expected after decoding. Elsewhere names
        // no known kind, so it falls to the free-form UnionMember0.
        val kinds = mapOf(
            """"PineconeVectorStore","index_name":"i"""" to CloudPineconeVectorStore::class.java,
            """"PGVectorStore","host":"h","table_name":"t"""" to CloudPostgresVectorStore::class.java,
            """"QdrantVectorStore","url":"u","collection_name":"c","client_kwargs":{}""" to CloudQdrantVectorStore::class.java,
            """"AzureAISearchVectorStore","search_service_endpoint":"e"""" to CloudAzureAiSearchVectorStore::class.java,
            """"MongoDBAtlasVectorSearch","mongodb_uri":"m","collection_name":"c"""" to CloudMongoDBAtlasVectorSearch::class.java,
            """"MilvusVectorStore","uri":"u"""" to CloudMilvusVectorStore::class.java,
            """"AstraDBVectorStore","api_endpoint":"a","token":"t","supports_nested_metadata_filters":true""" to CloudAstraDbVectorStore::class.java,
            """"Elsewhere"""" to DataSink.Component.UnionMember0::class.java,
        )
        // The extra empty key is a case whose component is not an object at all. The line below
        // puts the number 7 in its place, and it must decode as a bare JsonValue.
        for ((json, kind) in kinds + ("" to JsonValue::class.java)) {
            // Example: the Milvus key gives the component
            // {"class_name":"MilvusVectorStore","uri":"u"}, while the empty key gives the
            // component 7.
            val sink = """{"id":"s","name":"n","component":${if (json.isEmpty()) "7" else """{"class_name":$json}"""}}"""
            val component = jsonMapper().readValue(sink, DataSink::class.java).component()
            assertInstanceOf(kind, component.value(), json)
            // Every object component is valid, whether its class is known or not; only the numeric
            // one is not. json is passed as the assertion message, to name the failing case.
            assertEquals(json.isNotEmpty(), component.isValid(), json)
        }
    }

    @Test
    fun `a data source whose component is malformed fails validation`() {
        // String.format fills %s with each component under test.
        val source = """{"id":"d","name":"n","source_type":"FILES","component":%s}"""
        assertTrue(jsonMapper().readValue(source.format("""{"folder":"f"}"""), DataSource::class.java).isValid())
        // A string, an array and JSON null must each throw LlamaCloudInvalidDataException.
        // readValue sits inside the lambda, so the throw may come from reading or from validate.
        for (bad in listOf("\"oops\"", "[1]", "null")) {
            assertThrows<LlamaCloudInvalidDataException>(bad) { jsonMapper().readValue(source.format(bad), DataSource::class.java).validate() }
        }
    }
}
