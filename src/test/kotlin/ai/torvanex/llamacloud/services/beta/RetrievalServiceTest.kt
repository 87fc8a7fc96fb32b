/*
 * Tests the beta retrieval service: ranked retrieve with optional static filters, find by file
 * name, grep by line, and read by line range. It also tests JSON decoding and validation of filter
 * values and results. Each test instance uploads cats.md and birds.txt, creates an index over both
 * and syncs it, and every call then targets that synced index. `retrieve` and `read` build the
 * request params, and read returns its builder so a test can add a line range.
 */
package ai.torvanex.llamacloud.services.beta

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.beta.indexes.IndexCreateParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalFindParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalGrepParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalReadParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveParams
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveParams.StaticFilters
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveParams.StaticFilters.ParsedDirectoryFileId
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveParams.StaticFilters.ParsedDirectoryFileId.Value
import ai.torvanex.llamacloud.models.beta.retrieval.RetrievalRetrieveResponse
import ai.torvanex.llamacloud.models.files.FileCreateParams
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class RetrievalServiceTest {
    private val client = StandIn.client()
    private val retrieval = client.beta().retrieval()
    private val retrievalAsync = StandIn.asyncClient().beta().retrieval()

    private fun upload(name: String, text: String) =
        client.files().create(FileCreateParams.builder().file(text.toByteArray()).fileName(name).build()).id()

    /**
     * Field initializers run top to bottom, so both files exist before `index` is built from them.
     * Each text has two parts split by a blank line.
     */
    private val cats = upload("cats.md", "Cats sleep all day.\n\nCats chase mice at night.\nDogs bark.")
    private val birds = upload("birds.txt", "Birds sing at dawn.\n\nSome birds fly south at night.")
    private val index = client.beta().indexes().run {
        // `index` holds the id returned by sync, called on the indexes service alongside create.
        sync(create(IndexCreateParams.builder().name("animals").fileIds(listOf(cats, birds)).build()).id()).id()
    }

    /**
     * A null filter leaves static filters unset. Otherwise the value, one id or a list of ids, is
     * set as parsed_directory_file_id.
     */
    private fun retrieve(query: String, filter: Value? = null) =
        RetrievalRetrieveParams.builder().indexId(index).query(query)
            .apply { filter?.let { staticFilters(StaticFilters.parsedDirectoryFileId(ParsedDirectoryFileId.of(it))) } }.build()

    private fun read(fileId: String, indexId: String = index) = RetrievalReadParams.builder().indexId(indexId).fileId(fileId)

    @Test
    fun `retrieve ranks passages by the query words they hold, within the static filters`() {
        val results = retrieval.retrieve(retrieve("cats at night")).results()
        // The query words are cats, at and night, matched without regard to case. "Cats chase mice
        // at night.\nDogs bark." holds all three and scores 3. "Some birds fly south at night."
        // holds at and night and scores 2. "Cats sleep all day." and "Birds sing at dawn." hold
        // one word each and score 1.
        assertEquals(listOf(3.0, 2.0, 1.0, 1.0), results.map { it.score().get() })
        // The top passage keeps its line break, and its parsed_directory_file_id static field is
        // the cats file id.
        assertEquals("Cats chase mice at night.\nDogs bark." to cats, results[0].text() to results[0].staticFields().get().parsedDirectoryFileId().get())
        val birdsOnly = retrievalAsync.retrieve(retrieve("night", Value.ofStrings(listOf(birds)))).get().results()
        // Limited to birds, "Birds sing at dawn." holds no query word and is left out, so only one
        // passage remains.
        assertEquals(listOf("Some birds fly south at night."), birdsOnly.map { it.text() })
        val raw = retrieval.withRawResponse().retrieve(retrieve("dawn", Value.ofString(cats)))
        // Only birds contains "dawn", so limiting to cats returns no results.
        assertEquals(emptyList<Any>(), raw.parse().results())
    }

    @Test
    fun `find gives the index's files whose name matches`() {
        val find = { pattern: String -> RetrievalFindParams.builder().indexId(index).pattern(pattern).build() }
        // The glob *.md matches cats.md only, and ? in b?rds.* matches exactly one character.
        assertEquals(listOf(cats), retrieval.find(find("*.md")).items().map { it.fileId() })
        assertEquals(listOf("birds.txt"), retrievalAsync.find(find("b?rds.*")).get().items().map { it.fileName() })
    }

    @Test
    fun `grep gives the lines that match, page by page`() {
        val grep = { pattern: String -> RetrievalGrepParams.builder().indexId(index).pattern(pattern).pageSize(1).build() }
        val first = retrieval.grep(grep("at night"))
        assertEquals(listOf(3L to "Cats chase mice at night."), first.items().map { it.lineNumber() to it.line() })
        assertEquals(birds, first.nextPage().items().single().fileId())
        // ^ anchors the pattern at the start of a line, and only "Dogs bark." begins with D.
        assertEquals("Dogs bark.", retrievalAsync.withRawResponse().grep(grep("^D")).get().parse().items().single().line())
    }

    @Test
    fun `read gives a file's text or a range of its lines, and a file outside the index is not found`() {
        assertEquals("Birds sing at dawn.\n\nSome birds fly south at night.", retrieval.read(read(birds).build()).content())
        // startLine 3 and endLine 4 are both included, giving two lines, while totalLines still
        // counts the whole file: 4.
        val range = retrievalAsync.read(read(cats).startLine(3).endLine(4).build()).get()
        assertEquals("Cats chase mice at night.\nDogs bark." to 4L, range.content() to range.totalLines().get())
        // A file that exists but is not in the index is not found.
        assertThrows<NotFoundException> { retrieval.read(read(upload("other.txt", "not indexed")).build()) }
        // Reading from an index id that does not exist fails as not found.
        val failed = assertThrows<ExecutionException> { retrievalAsync.read(read(cats, "missing").build()).get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
    }

    @Test
    fun `a static filter value is one id or a list of ids, and anything else is unknown`() {
        // Labels each decoded shape so a single comparison covers all cases.
        val visitor = object : Value.Visitor<String> {
            override fun visitString(string: String) = "one $string"
            override fun visitStrings(strings: List<String>) = "list $strings"
            override fun unknown(json: JsonValue?) = "unknown $json"
        }
        val decode = { json: String -> jsonMapper().readValue(json, Value::class.java).accept(visitor) }
        // A JSON string decodes as one id and an array of strings as a list. The number 5 and the
        // array [1] both go to unknown with their raw JSON.
        assertEquals(listOf("one f1", "list [f1, f2]", "unknown 5", "unknown [1]"), listOf("\"f1\"", """["f1","f2"]""", "5", "[1]").map(decode))
        // A list value is written as a plain array under "value".
        assertEquals("""{"value":["a"]}""", jsonMapper().writeValueAsString(ParsedDirectoryFileId.of(Value.ofStrings(listOf("a")))))
        // A boolean value decodes here without error; only validate rejects it.
        val filters = jsonMapper().readValue("""{"parsed_directory_file_id": {"value": true}}""", StaticFilters::class.java)
        assertThrows<LlamaCloudInvalidDataException> { filters.validate() }
    }

    @Test
    fun `a malformed retrieval result fails validation`() {
        val decode = { result: String -> jsonMapper().readValue("""{"results": [$result]}""", RetrievalRetrieveResponse::class.java) }
        // A numeric score, empty metadata and one attachment object pass validation.
        val good = decode("""{"text": "t", "score": 1, "metadata": {}, "static_fields": {"attachments": [{"name": "a.png"}]}}""")
        assertEquals(1, good.validate().results().single().staticFields().get().attachments().get().size)
        // The bad cases are a missing text, metadata given as a number, and an attachment given as
        // a string instead of an object.
        for (bad in listOf("""{"score": 1}""", """{"text": "t", "metadata": 3}""", """{"text": "t", "static_fields": {"attachments": ["x"]}}""")) {
            assertThrows<LlamaCloudInvalidDataException> { decode(bad).validate() }
        }
    }
}
