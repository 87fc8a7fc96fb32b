/*
 * Tests the beta indexes service through the blocking and async clients from StandIn: create, get,
 * list, delete and sync. `upload` stores text as a file through the top-level files service and
 * returns its id. `create` builds an index over any such ids with the blocking client. A sync
 * response reports, in its metadata, how many lines of text it took in from the index's files, and
 * `lines` reads that count.
 */
package ai.torvanex.llamacloud.services.beta

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.beta.indexes.IndexCreateParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexListParams
import ai.torvanex.llamacloud.models.files.FileCreateParams
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class IndexServiceTest {
    private val client = StandIn.client()
    private val indexes = client.beta().indexes()
    private val indexesAsync = StandIn.asyncClient().beta().indexes()

    /**
     * Every upload is named f.txt, so only the content tells the files apart.
     */
    private fun upload(text: String) =
        client.files().create(FileCreateParams.builder().file(text.toByteArray()).fileName("f.txt").build()).id()

    private fun create(name: String, vararg fileIds: String) =
        indexes.create(IndexCreateParams.builder().name(name).fileIds(fileIds.toList()).build())

    /**
     * line_count is not a declared field; it is read from the metadata's additional properties as
     * an integer.
     */
    private fun lines(index: ai.torvanex.llamacloud.models.beta.indexes.IndexSyncResponse) =
        index.metadata().get()._additionalProperties()["line_count"]!!.node.intValue()

    @Test
    fun `create makes an index over the given files`() {
        val a = upload("alpha")
        // An index made over one file reports exactly that file id.
        assertEquals(listOf(a), create("first", a).fileIds().get())
        val params = IndexCreateParams.builder().name("second").products(listOf(IndexCreateParams.Product.PARSE)).build()
        val other = indexesAsync.withRawResponse().create(params).get().parse()
        // An index made with no files but the PARSE product comes back with status "created".
        assertEquals("second" to "created", other.name() to other.status().get())
        // Naming a file id that does not exist makes create fail as not found.
        assertThrows<NotFoundException> { create("bad", "no-such-file") }
    }

    @Test
    fun `get returns the stored index, and an unknown id is not found`() {
        assertEquals("got-a", indexes.get(create("got-a").id()).name())
        assertEquals("got-b", indexesAsync.get(create("got-b").id()).get().name())
        assertThrows<NotFoundException> { indexes.get("missing") }
        assertInstanceOf(NotFoundException::class.java, assertThrows<ExecutionException> { indexesAsync.get("missing").get() }.cause)
    }

    @Test
    fun `list pages through the indexes`() {
        val ids = listOf(create("l1").id(), create("l2").id())
        // Walks pages of size 1 until hasNextPage is false, collecting the single id on each page.
        var page = indexes.list(IndexListParams.builder().pageSize(1).build())
        val seen = page.items().map { it.id() }.toMutableList()
        while (page.hasNextPage()) {
            page = page.nextPage()
            seen += page.items().single().id()
        }
        // The two indexes just made must be the last two seen, so listing follows creation order.
        assertEquals(ids, seen.takeLast(2))
        // The async client's second page of size 1 holds the same index as the blocking one's.
        assertEquals(seen[1], indexesAsync.list(IndexListParams.builder().pageSize(1).build()).get().nextPage().get().items().single().id())
        // Listed with no page size, the raw response holds every id walked above, in the same
        // order.
        assertEquals(seen, indexes.withRawResponse().list().parse().items().map { it.id() })
    }

    @Test
    fun `delete removes an index`() {
        val id = create("d1").id()
        indexes.delete(id)
        assertThrows<NotFoundException> { indexes.get(id) }
        val other = create("d2").id()
        indexesAsync.delete(other).get()
        // Deleting an index that is already gone fails as not found.
        assertThrows<NotFoundException> { indexes.delete(other) }
    }

    @Test
    fun `sync takes in the text of the index's files`() {
        // "one\ntwo" has two lines, so the sync reports line_count 2.
        val one = indexes.sync(create("s1", upload("one\ntwo")).id())
        assertEquals("synced" to 2, one.status().get() to lines(one))
        val two = create("s2", upload("a"), upload("b\nc\nd")).id()
        // The counts add up across files: "a" has one line and "b\nc\nd" has three, giving 4.
        assertEquals(4, lines(indexesAsync.sync(two).get()))
    }
}
