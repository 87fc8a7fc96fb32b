package ai.torvanex.llamacloud.services.beta

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.beta.indexes.IndexCreateParams
import ai.torvanex.llamacloud.models.beta.indexes.IndexListParams
import ai.torvanex.llamacloud.models.files.FileCreateParams
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/** Indexes over uploaded files, and retrieval over them, through `beta()` of both clients. */
class IndexServiceTest {
    private val client = StandIn.client()
    private val indexes = client.beta().indexes()
    private val indexesAsync = StandIn.asyncClient().beta().indexes()

    private fun upload(name: String, text: String) =
        client.files().create(FileCreateParams.builder().file(text.toByteArray()).fileName(name).build()).id()

    private fun create(name: String, vararg fileIds: String) =
        indexes.create(IndexCreateParams.builder().name(name).fileIds(fileIds.toList()).build())

    @Test
    fun `create makes an index over the given files`() {
        val a = upload("a.txt", "alpha")
        val index = create("first", a)
        assertEquals("first", index.name())
        assertEquals(listOf(a), index.fileIds().get())
        assertEquals("created", index.status().get())
        val params = IndexCreateParams.builder().name("second").products(listOf(IndexCreateParams.Product.PARSE))
            .vectorTarget(IndexCreateParams.VectorTarget.of(mapOf("kind" to "managed"))).build()
        val other = indexesAsync.withRawResponse().create(params).get().parse()
        assertEquals("second", other.name())
        assertEquals(emptyList<String>(), other.fileIds().get())
        assertThrows<NotFoundException> { create("bad", "no-such-file") }
    }

    @Test
    fun `get returns the stored index, and an unknown id is not found`() {
        val id = create("got").id()
        assertEquals("got", indexes.get(id).name())
        assertEquals(id, indexesAsync.get(id).get().id())
        assertThrows<NotFoundException> { indexes.get("missing") }
        val failed = assertThrows<ExecutionException> { indexesAsync.get("missing").get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
    }

    @Test
    fun `list pages through the indexes`() {
        val ids = listOf(create("l1").id(), create("l2").id())
        var page = indexes.list(IndexListParams.builder().pageSize(1).build())
        assertEquals(1, page.items().size)
        val seen = page.items().map { it.id() }.toMutableList()
        while (page.hasNextPage()) {
            page = page.nextPage()
            seen += page.items().map { it.id() }
        }
        assertTrue(seen.containsAll(ids))
        val asyncPage = indexesAsync.list(IndexListParams.builder().pageSize(1).build()).get()
        assertEquals(seen[1], asyncPage.nextPage().get().items().single().id())
        assertEquals(seen, indexes.withRawResponse().list().parse().items().map { it.id() })
    }

    @Test
    fun `delete removes an index`() {
        val id = create("d1").id()
        indexes.delete(id)
        assertThrows<NotFoundException> { indexes.get(id) }
        val other = create("d2").id()
        assertEquals(204, indexesAsync.withRawResponse().delete(other).get().statusCode())
        assertThrows<NotFoundException> { indexes.delete(other) }
    }

    @Test
    fun `sync takes in the text of the index's files`() {
        val one = create("s1", upload("s1.txt", "one\ntwo"))
        val synced = indexes.sync(one.id())
        assertEquals("synced", synced.status().get())
        assertEquals(2, synced.metadata().get()._additionalProperties()["line_count"]!!.node.intValue())
        val two = create("s2", upload("s2a.txt", "a"), upload("s2b.txt", "b\nc\nd"))
        val raw = indexes.withRawResponse().sync(two.id())
        assertEquals(4, raw.parse().metadata().get()._additionalProperties()["line_count"]!!.node.intValue())
        assertEquals("synced", indexesAsync.get(two.id()).get().status().get())
    }
}
