/*
 * Tests the parsing service against the StandIn server through both clients. job() uploads
 * markdown text, starts a parse on it and returns only the job id. get then takes that id with an
 * expand list naming which of text, markdown and items to return. Form feeds split the text into
 * pages, and each page is read line by line: a leading # marks a heading, whose level is the
 * number of hashes. The text output drops those hashes and the markdown output keeps them. Other
 * tests cover cancel, list and listVersions on the same jobs, and the exceptions for a missing id
 * or a missing file id.
 */
package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.errors.LlamaCloudServiceException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.files.FileCreateParams
import ai.torvanex.llamacloud.models.parsing.ParsingCreateParams
import ai.torvanex.llamacloud.models.parsing.ParsingGetParams
import ai.torvanex.llamacloud.models.parsing.ParsingListParams
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ParsingServiceTest {
    private val client = StandIn.client()
    private val parsing = client.parsing()
    private val parsingAsync = StandIn.asyncClient().parsing()

    /**
     * When metadata is null, userMetadata is left unset, so the job reports it as empty.
     */
    private fun job(text: String, metadata: Map<String, Any?>? = null): String {
        val fileId = client.files().create(FileCreateParams.builder().file(text.toByteArray()).fileName("doc.md").build()).id()
        val params = ParsingCreateParams.builder().fileId(fileId)
        metadata?.let { params.userMetadata(ParsingCreateParams.UserMetadata.of(it)) }
        return parsing.create(params.build()).id()
    }

    /**
     * Only the named outputs come back; the async check on text shows that an output left out is
     * absent.
     */
    private fun expand(vararg parts: String) = ParsingGetParams.builder().expand(parts.toList()).build()

    @Test
    fun `create starts a job on a file with the options given`() {
        val fileId = client.files().create(FileCreateParams.builder().file("# A".toByteArray()).fileName("a.md").build()).id()
        val params = ParsingCreateParams.builder()
            .fileId(fileId)
            .userMetadata(ParsingCreateParams.UserMetadata.of(mapOf("team" to "docs")))
            .outputOptions(ParsingCreateParams.OutputOptions.builder().additionalOutputs(listOf("images")).build())
            .build()
        val job = parsing.create(params)
        // Statuses here are upper case, such as PENDING and SUCCESS.
        assertEquals("PENDING", job.status())
        assertEquals("docs", job.userMetadata().get()._json().node["team"].textValue())
        val other = parsingAsync.create(ParsingCreateParams.builder().fileId(fileId).build()).get()
        // A second job on the same file gets its own id, and with no metadata given its
        // userMetadata is empty.
        assertTrue(other.id() != job.id() && other.userMetadata().isEmpty)
    }

    @Test
    fun `get computes each page's text, markdown and items from the file`() {
        val result = parsing.get(job("# Title\nfirst line\u000c## Part\nsecond\nthird"), expand("text", "markdown", "items"))
        assertEquals("SUCCESS", result.job().status())
        // Example: the first page, # Title then first line, gives the text Title then first line,
        // with the hashes removed.
        assertEquals(listOf("Title\nfirst line", "Part\nsecond\nthird"), result.text().get().pages().map { it.text() })
        // Markdown keeps the page's source text, hashes included.
        assertEquals("## Part\nsecond\nthird", result.markdown().get().pages()[1].markdownResult().get().markdown())
        val items = result.items().get().pages()[1].structuredResult().get().items()
        // The ## before Part gives heading level 2.
        assertEquals(2L, items[0].heading().get().level())
        // After the heading, each remaining line is its own text item.
        assertEquals(listOf("second", "third"), items.drop(1).map { it.text().get().value() })

        val other = parsingAsync.withRawResponse().get(job("just text"), expand("items")).get()
        assertEquals(200, other.statusCode())
        val page = other.parse().items().get().pages().single().structuredResult().get()
        assertEquals("just text", page.items().single().text().get().value())
        // Only items was expanded, so text is absent.
        assertFalse(other.parse().text().isPresent)
    }

    @Test
    fun `list pages through the jobs`() {
        val ids = listOf(job("one"), job("two"))
        // Page size 1 with two new jobs makes sure the loop below sees more than one page.
        var page = parsing.list(ParsingListParams.builder().pageSize(1).build())
        val seen = page.items().map { it.id() }.toMutableList()
        while (page.hasNextPage()) {
            page = page.nextPage()
            seen += page.items().map { it.id() }
        }
        assertTrue(seen.containsAll(ids))
        val asyncPage = parsingAsync.list(ParsingListParams.builder().pageSize(1).build()).get()
        assertEquals(seen[1], asyncPage.nextPage().get().items().single().id())
        // A list with no page size returns every job, in the same order as the paged walk.
        assertEquals(seen, parsing.withRawResponse().list().parse().items().map { it.id() })
    }

    @Test
    fun `cancel marks a job cancelled`() {
        val a = job("to cancel")
        assertEquals("CANCELLED", parsing.cancel(a).status())
        // The cancelled status is still reported on a later get.
        assertEquals("CANCELLED", parsing.get(a).job().status())
        val b = job("also to cancel")
        assertEquals("CANCELLED", parsingAsync.cancel(b).get().status())
        assertEquals("CANCELLED", parsingAsync.get(b, expand("text")).get().job().status())
    }

    @Test
    fun `listVersions gives the parser versions`() {
        // The versions must include latest, and both clients must return the same list.
        assertTrue("latest" in parsing.listVersions().versions())
        assertEquals(parsing.listVersions().versions(), parsingAsync.withRawResponse().listVersions().get().parse().versions())
    }

    @Test
    fun `an unknown job and a job without a file fail with the library's exceptions`() {
        assertThrows<NotFoundException> { parsing.get("missing") }
        val failed = assertThrows<ExecutionException> { parsingAsync.cancel("missing").get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
        // A create with no fileId is refused with status 422, not with NotFoundException.
        val invalid = assertThrows<LlamaCloudServiceException> { parsing.create(ParsingCreateParams.builder().build()) }
        assertEquals(422, invalid.statusCode())
    }
}
