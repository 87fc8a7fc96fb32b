/*
 * Tests the files service against the StandIn server through the blocking and async clients. Each
 * test uploads text through upload, whose bytes and name become the stored file. The test then
 * reads the file back by retrieve, list, content or query, or removes it with delete. Unknown ids
 * throw NotFoundException on the blocking client, and on the async client they show up as the
 * cause of an ExecutionException from the future. The last test decodes file JSON locally with
 * jsonMapper, to check what validate refuses.
 */
package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.files.File
import ai.torvanex.llamacloud.models.files.FileCreateParams
import ai.torvanex.llamacloud.models.files.FileListParams
import ai.torvanex.llamacloud.models.files.FileQueryParams
import java.net.URI
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

@Suppress("DEPRECATION")
class FileServiceTest {
    private val files = StandIn.client().files()
    private val filesAsync = StandIn.asyncClient().files()

    /**
     * The fileSize checked below is the UTF-8 byte count of text, so alpha gives 5.
     */
    private fun upload(name: String, text: String) =
        FileCreateParams.builder().file(text.toByteArray()).fileName(name).build()

    /**
     * Fetches the URL with a plain GET outside the client, with no Authorization header, so the
     * presigned link must work by itself.
     */
    private fun read(url: String) = URI(url).toURL().readText()

    @Test
    fun `create uploads a file's bytes and name`() {
        val file = files.create(upload("a.txt", "alpha"))
        assertEquals("a.txt", file.name())
        assertEquals(5L, file.fileSize().get())
        // beta!! is six bytes.
        val other = filesAsync.create(upload("b.md", "beta!!")).get()
        assertEquals("b.md", other.name())
        assertEquals(6L, other.fileSize().get())
    }

    @Test
    fun `retrieve returns the stored file, and an unknown id is not found`() {
        val id = files.create(upload("r.txt", "retrieved")).id()
        assertEquals("r.txt", files.retrieve(id).name())
        assertEquals("r.txt", filesAsync.retrieve(id).get().name())
        // withRawResponse gives the status code alongside the parsed body.
        val raw = files.withRawResponse().retrieve(id)
        assertEquals(200, raw.statusCode())
        assertEquals(id, raw.parse().id())
        assertThrows<NotFoundException> { files.retrieve("missing") }
        // The async failure is wrapped, so the test checks the cause.
        val failed = assertThrows<ExecutionException> { filesAsync.retrieve("missing").get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
    }

    @Test
    fun `list pages through the stored files`() {
        val ids = listOf(files.create(upload("l1.txt", "1")).id(), files.create(upload("l2.txt", "2")).id())
        // Page size 1 with two new files makes sure there is a second page.
        val first = files.list(FileListParams.builder().pageSize(1).build())
        assertEquals(1, first.items().size)
        assertTrue(first.hasNextPage())
        var page = first
        val seen = page.items().map { it.id() }.toMutableList()
        while (page.hasNextPage()) {
            page = page.nextPage()
            seen += page.items().map { it.id() }
        }
        assertTrue(seen.containsAll(ids))
        // totalSize counts the files on all pages, including files that other tests stored.
        assertEquals(seen.size.toLong(), first.response().totalSize().get())

        val asyncPage = filesAsync.list(FileListParams.builder().pageSize(1).build()).get()
        // The async client's second page holds the same id as the second page of the blocking
        // walk, so both clients list files in the same order.
        assertEquals(seen[1], asyncPage.nextPage().get().items().single().id())
        // A list with no page size is expected to return every file on one page, in the same order
        // as the paged walk.
        assertEquals(seen, filesAsync.withRawResponse().list().get().parse().items().map { it.id() })
    }

    @Test
    fun `delete removes a file`() {
        val id = files.create(upload("d.txt", "gone")).id()
        files.delete(id)
        assertThrows<NotFoundException> { files.retrieve(id) }
        val other = files.create(upload("d2.txt", "gone too")).id()
        filesAsync.delete(other).get()
        // A second delete of the same id throws NotFoundException.
        assertThrows<NotFoundException> { files.delete(other) }
    }

    @Test
    fun `content gives a presigned URL of the file's bytes`() {
        val a = files.create(upload("c1.txt", "first body"))
        val b = files.create(upload("c2.txt", "second body"))
        assertEquals("first body", read(files.content(a.id()).url()))
        assertEquals("second body", read(filesAsync.content(b.id()).get().url()))
        // The content response carries an expiry time alongside the URL.
        assertTrue(files.content(a.id()).expiresAt().isPresent)
    }

    @Test
    fun `query returns the files that match the filter`() {
        val a = files.create(upload("q-one.txt", "1"))
        val b = files.create(upload("q-two.txt", "2"))
        val byName = FileQueryParams.builder().filter(FileQueryParams.Filter.builder().fileName("q-two.txt").build()).build()
        // An exact name filter returns only b, even though a shares the q- prefix.
        assertEquals(listOf(b.id()), files.query(byName).items().map { it.id() })
        val byIds = FileQueryParams.builder().filter(FileQueryParams.Filter.builder().fileIds(listOf(a.id(), b.id())).build()).build()
        // The ids are compared as a set, because this test expects no particular order from a
        // query by ids.
        assertEquals(setOf(a.id(), b.id()), filesAsync.query(byIds).get().items().map { it.id() }.toSet())
    }

    @Test
    fun `a file whose permission or resource info is not an object fails validation`() {
        val mapper = jsonMapper()
        val good = mapper.readValue("""{"id": "f", "name": "n", "permission_info": {"a": 1}, "resource_info": {}}""", File::class.java)
        // permission_info decodes to a free-form object, and its field a reads back as 1.
        assertEquals(1, good.validate().permissionInfo().get()._additionalProperties()["a"]!!.node.intValue())
        for (field in listOf("permission_info", "resource_info")) {
            // A string where an object belongs still parses; only validate rejects it.
            val bad = mapper.readValue("""{"id": "f", "name": "n", "$field": "oops"}""", File::class.java)
            assertThrows<LlamaCloudInvalidDataException> { bad.validate() }
        }
        // The item's id is a number and it has no name, so validate on the page throws.
        // runCatching turns that throw into a false isSuccess.
        assertFalse(mapper.readValue("""{"items": [{"id": 1}]}""", ai.torvanex.llamacloud.models.files.FileListPageResponse::class.java).let {
            runCatching { it.validate() }.isSuccess
        })
    }
}
