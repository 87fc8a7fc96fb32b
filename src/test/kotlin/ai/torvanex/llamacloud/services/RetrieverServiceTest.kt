/*
 * Tests retrievers, which hold an ordered list of pipeline references (id, name, description) and
 * search across those pipelines. Create, list, get, update, upsert and delete run through sync and
 * async clients, with async failures unwrapped from ExecutionException. The search test first
 * creates real pipelines and syncs documents into them, so the search has chunks to rank. A
 * reference to a pipeline id the store lacks is accepted at create and fails only at search. The
 * last test checks validation of decoded search results.
 */
package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.pipelines.PipelineCreateParams
import ai.torvanex.llamacloud.models.pipelines.documents.CloudDocumentCreate
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentCreateParams
import ai.torvanex.llamacloud.models.pipelines.documents.DocumentGetParams
import ai.torvanex.llamacloud.models.retrievers.CompositeRetrievalResult
import ai.torvanex.llamacloud.models.retrievers.RetrieverCreateParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverListParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverPipeline
import ai.torvanex.llamacloud.models.retrievers.RetrieverSearchParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverUpdateParams
import ai.torvanex.llamacloud.models.retrievers.RetrieverUpsertParams
import java.util.UUID
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class RetrieverServiceTest {
    private val retrievers = StandIn.client().retrievers()
    private val retrieversAsync = StandIn.asyncClient().retrievers()

    /**
     * The name defaults to "p-<id>" and the description is "About <name>", so pipeline("pc",
     * "docs") gives "About docs".
     */
    private fun pipeline(id: String, name: String = "p-$id") = RetrieverPipeline.builder().pipelineId(id).name(name).description("About $name").build()

    /**
     * References keep the order of pipelineIds. The ids are not checked here: "no-such-pipeline"
     * is accepted later.
     */
    private fun create(name: String, vararg pipelineIds: String) =
        retrievers.create(RetrieverCreateParams.builder().name(name).pipelines(pipelineIds.map { pipeline(it) }).build())

    /**
     * A random suffix keeps names distinct across runs, so list and upsert by name see only this
     * test's retriever.
     */
    private fun unique(name: String) = "$name-${UUID.randomUUID()}"

    @Test
    fun `create keeps the name and pipelines`() {
        val one = create("one", "pa")
        assertEquals("one", one.name())
        assertEquals(listOf("pa"), one.pipelines().map { it.pipelineId() })
        val two = retrieversAsync.create(RetrieverCreateParams.builder().name("two").pipelines(listOf(pipeline("pb"), pipeline("pc", "docs"))).build()).get()
        assertEquals(listOf("pb", "pc"), two.pipelines().map { it.pipelineId() })
        assertEquals("About docs", two.pipelines()[1].description().get())
    }

    @Test
    fun `list gives the retrievers, or those of a name`() {
        val name = unique("listed")
        val id = create(name, "pa").id()
        // Filtering by the unique name returns exactly one retriever, in both the plain and the
        // raw async form.
        assertEquals(listOf(id), retrievers.list(RetrieverListParams.builder().name(name).build()).map { it.id() })
        assertEquals(listOf(id), retrieversAsync.withRawResponse().list(RetrieverListParams.builder().name(name).build()).get().parse().map { it.id() })
        // The unfiltered list also holds retrievers from other tests, so only membership is
        // checked.
        assertEquals(true, retrievers.list().map { it.id() }.contains(id))
    }

    @Test
    fun `get returns the stored retriever, and an unknown id is not found`() {
        val id = create("kept", "pk").id()
        assertEquals("kept", retrievers.get(id).name())
        assertEquals(listOf("pk"), retrieversAsync.get(id).get().pipelines().map { it.pipelineId() })
        assertEquals(id, retrievers.withRawResponse().get(id).parse().id())
        assertThrows<NotFoundException> { retrievers.get("missing") }
        // The async not-found arrives as the cause of ExecutionException.
        val failed = assertThrows<ExecutionException> { retrieversAsync.get("missing").get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
    }

    @Test
    fun `update renames a retriever or changes its pipelines`() {
        val id = create("before", "p1").id()
        // An update with only a name leaves the pipelines as they were.
        val renamed = retrievers.update(id, RetrieverUpdateParams.builder().name("after").build())
        assertEquals("after", renamed.name())
        assertEquals(listOf("p1"), renamed.pipelines().map { it.pipelineId() })
        // An update with only pipelines keeps the new name and replaces the list, in the order
        // given.
        val moved = retrieversAsync.update(id, RetrieverUpdateParams.builder().pipelines(listOf(pipeline("p2"), pipeline("p3"))).build()).get()
        assertEquals("after", moved.name())
        assertEquals(listOf("p2", "p3"), moved.pipelines().map { it.pipelineId() })
    }

    @Test
    fun `upsert creates a retriever, then replaces the one of the same name`() {
        val name = unique("upserted")
        val created = retrievers.upsert(RetrieverUpsertParams.builder().name(name).pipelines(listOf(pipeline("u1"))).build())
        // The same name makes upsert return the existing retriever's id, with its pipelines
        // replaced by u2 rather than added to.
        val replaced = retrieversAsync.withRawResponse().upsert(RetrieverUpsertParams.builder().name(name).pipelines(listOf(pipeline("u2"))).build()).get().parse()
        assertEquals(created.id(), replaced.id())
        assertEquals(listOf("u2"), replaced.pipelines().map { it.pipelineId() })
    }

    @Test
    fun `delete removes a retriever`() {
        val first = create("gone", "pd").id()
        val second = create("gone too", "pd").id()
        retrievers.delete(first)
        retrieversAsync.delete(second).get()
        assertThrows<NotFoundException> { retrievers.get(first) }
        // The raw delete of a retriever already removed asynchronously throws NotFoundException.
        assertThrows<NotFoundException> { retrievers.withRawResponse().delete(second) }
    }

    @Test
    fun `search ranks the chunks of the documents synced into the pipelines by how many query words each holds`() {
        val (a, b) = listOf("a", "b").map { StandIn.client().pipelines().create(PipelineCreateParams.builder().name(unique(it)).build()).id() }
        // Creates a document with a fixed id and syncs it, so its chunks are searchable. Chunk ids
        // take the form "<documentId>-<index>", as the assertions below show.
        fun add(pipelineId: String, id: String, text: String) {
            val documents = StandIn.client().pipelines().documents()
            documents.create(DocumentCreateParams.builder().pipelineId(pipelineId).addDocument(CloudDocumentCreate.builder().id(id).text(text).build()).build())
            documents.sync(DocumentGetParams.builder().pipelineId(pipelineId).documentId(id).build())
        }
        // The blank line splits a1 into two chunks: "Invoices are paid monthly" (a1-0) and "The
        // cat sat" (a1-1).
        add(a, "a1", "Invoices are paid monthly\n\nThe cat sat")
        add(b, "b1", "Paid invoices are filed monthly by the clerk")
        val id = create("both", a, b).id()
        // The query words are paid, invoices, monthly and clerk.
        val found = retrievers.search(RetrieverSearchParams.builder().retrieverId(id).query("paid invoices monthly clerk").build()).nodes().get()
        assertEquals(listOf("b1-0", "a1-0"), found.map { it.node().id() })
        // Worked scores: b1-0 holds all four query words, giving 4.0. a1-0 holds invoices, paid
        // and monthly, giving 3.0, so "Invoices" matches regardless of case. a1-1 holds none and
        // is not returned.
        assertEquals(listOf(4.0, 3.0), found.map { it.score().get() })
        // Each node carries the id of the pipeline it came from.
        assertEquals(listOf(b, a), found.map { it.node().pipelineId() })
        // A search with no retriever id names its pipelines inline. rerankTopN(1) keeps at most
        // one node.
        val direct = RetrieverSearchParams.builder().query("the cat").pipelines(listOf(pipeline(a))).rerankTopN(1).build()
        val cat = retrieversAsync.withRawResponse().search(direct).get().parse().nodes().get().single()
        assertEquals("The cat sat", cat.node().text())
        // A node found by a direct search has no retriever id.
        assertFalse(cat.node().retrieverId().isPresent)
    }

    @Test
    fun `searching through a pipeline the store does not hold is not found`() {
        // Creating a retriever with an unknown pipeline succeeds. Only the search fails, both
        // through the retriever and when the pipeline is passed directly.
        val id = create("nowhere", "no-such-pipeline").id()
        assertThrows<NotFoundException> { retrievers.search(RetrieverSearchParams.builder().retrieverId(id).query("anything").build()) }
        val direct = RetrieverSearchParams.builder().query("anything").pipelines(listOf(pipeline("no-such-pipeline"))).build()
        val failed = assertThrows<ExecutionException> { retrieversAsync.search(direct).get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
    }

    @Test
    fun `a retrieval result whose nodes are malformed does not validate`() {
        val mapper = jsonMapper()
        // Wraps the given JSON as the "nodes" field of a composite result and decodes it without
        // validating.
        fun read(nodes: String) = mapper.readValue("""{"nodes": $nodes}""", CompositeRetrievalResult::class.java)
        // A complete node with a score passes validate.
        read("""[{"node": {"id": "n", "text": "t", "pipeline_id": "p", "metadata": {"page": 1}}, "score": 2.0}]""").validate()
        // Four malformed cases: an entry without a node, text given as a number, a node with no
        // pipeline_id, and nodes given as an object rather than an array. Each JSON string doubles
        // as the assertion message, so a failure shows which case it was.
        listOf("""[{"score": 1.0}]""", """[{"node": {"id": "n", "text": 3, "pipeline_id": "p"}}]""", """[{"node": {"id": "n", "text": "t"}}]""", """{"node": 1}""")
            .forEach { nodes -> assertThrows<LlamaCloudInvalidDataException>(nodes) { read(nodes).validate() } }
    }
}
