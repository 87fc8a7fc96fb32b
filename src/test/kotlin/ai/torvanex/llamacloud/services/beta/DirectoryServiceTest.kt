/*
 * Tests the beta directories service and its files sub-service against the clients from StandIn.
 * Directory calls go through the async client, so each returns a future that is waited on with
 * get(). File calls go through both the blocking `files` and the async `filesAsync`. The small
 * helpers only build params, and each test makes its own directories by name. `notFound` gives the
 * async form of the not-found check, while blocking calls are checked with a plain assertThrows.
 */
package ai.torvanex.llamacloud.services.beta

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.beta.directories.*
import ai.torvanex.llamacloud.models.beta.directories.files.*
import ai.torvanex.llamacloud.models.files.FileCreateParams
import java.net.URI
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class DirectoryServiceTest {
    private val files = StandIn.client().beta().directories().files()
    private val directories = StandIn.asyncClient().beta().directories()
    private val filesAsync = directories.files()

    /**
     * Waits on the future, so callers get the created directory's response rather than a future.
     */
    private fun directory(name: String) = directories.create(DirectoryCreateParams.builder().name(name).build()).get()

    /**
     * The content defaults to the name, so upload(id, "g.txt") sends the bytes of "g.txt".
     */
    private fun upload(id: String, name: String, text: String = name) =
        FileUploadParams.builder().directoryId(id).file(text.toByteArray()).fileName(name).build()

    /**
     * Returns the builder unbuilt so a test can set name or metadata before calling build().
     */
    private fun add(id: String, fileId: String) = FileAddParams.builder().directoryId(id).fileId(fileId)

    private fun at(id: String, entry: String) = FileGetParams.builder().directoryId(id).directoryFileId(entry).build()

    /**
     * An async failure surfaces from get() as an ExecutionException whose cause is the service
     * error, so the cause is what gets checked.
     */
    private fun <T> notFound(call: () -> T) = assertInstanceOf(NotFoundException::class.java, assertThrows<ExecutionException> { call() }.cause)

    @Test
    fun `create stores a directory with what it was given`() {
        // withRawResponse().parse() yields the same model as a plain call, so its fields are read
        // the same way.
        val a = directories.withRawResponse().create(
            DirectoryCreateParams.builder().name("reports").description("Q1").type(DirectoryCreateParams.Type.SYSTEM).build()
        ).get().parse()
        // The SYSTEM enum comes back as the string "system", and a new directory reports a file
        // count of 0.
        assertEquals(listOf("reports", "Q1", "system", 0L), listOf(a.name(), a.description().get(), a.type().get().asString(), a.fileCount().get()))
        // Created without a type, the directory comes back typed USER.
        assertEquals(listOf("drafts", DirectoryCreateResponse.Type.USER), directory("drafts").let { listOf(it.name(), it.type().get()) })
    }

    @Test
    fun `get, update, list and delete directories, and an unknown id is not found`() {
        // A second directory is made so that the paging check below has at least two entries to
        // compare.
        val id = directory("before").id().also { directory("second") }
        // This one upload is what makes the file count 1 on the next line.
        files.upload(upload(id, "g.txt"))
        assertEquals(1L, directories.get(id).get().fileCount().get())
        assertEquals("after", directories.withRawResponse().update(id, DirectoryUpdateParams.builder().name("after").build()).get().parse().name())
        // An update that sets only the description keeps the name "after" from the previous
        // update.
        assertEquals(listOf("after", "new"), directories.update(id, DirectoryUpdateParams.builder().description("new").build()).get().let { listOf(it.name(), it.description().get()) })
        val all = directories.list().get().items().map { it.id() }
        val first = directories.list(DirectoryListParams.builder().pageSize(1).build()).get()
        // With page size 1, the first page and its next page each hold one item, and their ids
        // must be the first two of the unpaged list, in the same order.
        assertEquals(all.take(2), listOf(first, first.nextPage().get()).map { it.items().single().id() })
        directories.delete(id).get()
        notFound { directories.get(id).get() }
        // Deleting again fails as not found, and the raw-response path raises the same error.
        notFound { directories.withRawResponse().delete(id).get() }
    }

    @Test
    fun `upload and add put files into a directory, and an unknown file id is not found`() {
        val id = directory("added").id()
        val a = files.upload(upload(id, "a.txt", "alpha"))
        val b = filesAsync.withRawResponse().upload(upload(id, "b.md", "beta!")).get().parse()
        // Each upload response carries a presigned URL that serves the uploaded bytes back, so
        // reading it returns "alpha" and "beta!".
        assertEquals(listOf("alpha", "beta!"), listOf(a, b).map { URI(it.presignedUrl().get().url()).toURL().readText() })
        // A one-byte file created through the top-level files service is then added to the
        // directory by its id.
        val uploaded = StandIn.client().files().create(FileCreateParams.builder().file(ByteArray(1)).fileName("x.txt").build()).id()
        val c = filesAsync.add(add(id, uploaded).build()).get()
        val d = files.withRawResponse().add(add(id, uploaded).name("y.txt").metadata(FileAddParams.Metadata.of(mapOf("tag" to 7))).build()).parse()
        // Added without a name, the entry takes the file's own name, x.txt. Adding the same file
        // again with a name gives a second entry called y.txt. Metadata values come back as
        // additional properties, and tag is read as the JSON integer 7.
        assertEquals(listOf("x.txt", "y.txt", uploaded, 7), listOf(c.name(), d.name(), d.fileId(), d.metadata().get()._additionalProperties()["tag"]!!.node.intValue()))
        notFound { filesAsync.add(add(id, "missing").build()).get() }
        // The same unknown id raises NotFoundException directly on the blocking client, with no
        // ExecutionException around it.
        assertThrows<NotFoundException> { files.add(add(id, "missing").build()) }
    }

    @Test
    fun `get, update and delete a file in a directory`() {
        val id = directory("entries").id()
        // `entry` is the directory-file id, not the file id. get, update and delete address an
        // entry by the directory id plus this id.
        val entry = filesAsync.upload(upload(id, "e.txt")).get().id()
        assertEquals("e.txt", files.withRawResponse().get(at(id, entry)).parse().name())
        // One update both renames the entry and sets its metadata. The get two lines below
        // confirms the rename was stored.
        val updated = files.update(FileUpdateParams.builder().directoryId(id).directoryFileId(entry).name("r.txt").metadata(mapOf("k" to "v")).build())
        assertEquals("v", updated.metadata().get()._additionalProperties()["k"]!!.node.textValue())
        assertEquals("r.txt", filesAsync.get(at(id, entry)).get().name())
        val delete = FileDeleteParams.builder().directoryId(id).directoryFileId(entry).build()
        filesAsync.delete(delete).get()
        assertThrows<NotFoundException> { files.get(at(id, entry)) }
        // After deletion, both get and a repeat delete fail as not found.
        assertThrows<NotFoundException> { files.delete(delete) }
    }

    @Test
    fun `a page of directory files leads to the next`() {
        val id = directory("paged").id()
        // onEach uploads each name in order and keeps the list. Each file's content is its own
        // name.
        val names = listOf("p1", "p2", "p3").onEach { files.upload(upload(id, it)) }
        val first = files.list(FileListParams.builder().directoryId(id).pageSize(2).build())
        val last = first.nextPage()
        // Page size 2 over three files puts p1 and p2 on the first page and p3 on the next, so
        // listing keeps upload order.
        assertEquals(listOf(names.take(2), listOf("p3")), listOf(first, last).map { page -> page.items().map { it.name() } })
        assertEquals(false, last.hasNextPage())
        // With page size 1, the second page holds only p2.
        assertEquals("p2", filesAsync.withRawResponse().list(FileListParams.builder().directoryId(id).pageSize(1).build()).get().parse().nextPage().get().items().single().name())
    }

    @Test
    fun `a directory file whose nested fields are malformed fails validation`() {
        // Holds the fields a directory-file entry needs. Each case appends one more field to it.
        val base = """"id": "e", "directory_id": "d", "file_id": "f", "name": "n""""
        // A well-formed presigned_url passes validate, and its url is readable.
        assertEquals("u", jsonMapper().readValue("""{$base, "presigned_url": {"url": "u"}}""", FileAddResponse::class.java).validate().presignedUrl().get().url())
        // The bad cases are metadata given as a string, presigned_url given as an array, and a
        // presigned_url object without url whose expires_at is not a date-time.
        for (bad in listOf(""""metadata": "oops"""", """"presigned_url": []""", """"presigned_url": {"expires_at": "soon"}""")) {
            assertThrows<LlamaCloudInvalidDataException> { jsonMapper().readValue("{$base, $bad}", FileUploadResponse::class.java).validate() }
        }
    }
}
