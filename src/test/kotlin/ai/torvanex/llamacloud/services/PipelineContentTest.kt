/*
 * Tests the pipeline sub-services for documents, files, page images and data sources. Each test
 * builds its own pipeline, so lists and status counts hold only that test's content. Sync and
 * async clients are mixed on purpose: data written through one is read back through the other,
 * which shows both reach the same store. Async calls return futures that are resolved with get(),
 * and a failure surfaces as an ExecutionException whose cause is the library exception. Sync calls
 * throw that exception directly.
 */
package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.files.FileCreateParams as UploadParams
import ai.torvanex.llamacloud.models.pipelines.ManagedIngestionStatusResponse.Status
import ai.torvanex.llamacloud.models.pipelines.PipelineCreateParams
import ai.torvanex.llamacloud.models.pipelines.PipelineRetrieveParams
import ai.torvanex.llamacloud.models.pipelines.datasources.*
import ai.torvanex.llamacloud.models.pipelines.documents.*
import ai.torvanex.llamacloud.models.pipelines.files.*
import ai.torvanex.llamacloud.models.pipelines.images.ImageParams
import java.util.concurrent.ExecutionException
import javax.imageio.ImageIO
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PipelineContentTest {
    private val client = StandIn.client()
    /**
     * The async pipeline service. The file, image and data-source tests reach their sub-services
     * only through it, so every call there ends in get().
     */
    private val pipelines = StandIn.asyncClient().pipelines()
    private val documents = client.pipelines().documents()
    private val documentsAsync = pipelines.documents()

    /**
     * Every call creates a new pipeline even though all of them share the name "content", so
     * create does not reject a repeated name.
     */
    private fun pipeline() = client.pipelines().create(PipelineCreateParams.builder().name("content").build()).id()

    /**
     * Stores the bytes of text as a file and returns its id. An empty string gives a zero-byte
     * file, which the files test expects to end in ERROR.
     */
    private fun upload(text: String) = client.files().create(UploadParams.builder().file(text.toByteArray()).fileName("f.txt").build()).id()

    /**
     * Returns the created documents in the order of texts, which callers destructure as (a, b).
     * With three texts the third is still stored even though it is not bound to a name.
     */
    private fun add(pipelineId: String, vararg texts: String) =
        documents.create(DocumentCreateParams.builder().pipelineId(pipelineId).documents(texts.map { CloudDocumentCreate.builder().text(it).build() }).build())

    /**
     * One params object names a document within a pipeline. It is reused for get, delete, sync,
     * getStatus and getChunks, which all take the same pair of ids.
     */
    private fun doc(pipelineId: String, document: CloudDocument) = DocumentGetParams.builder().pipelineId(pipelineId).documentId(document.id()).build()

    /**
     * get() on a failed future throws ExecutionException, so the assertion checks its cause
     * instead. It also returns the cause cast to NotFoundException.
     */
    private fun notFound(call: () -> Any?) = assertInstanceOf(NotFoundException::class.java, assertThrows<ExecutionException> { call() }.cause)

    @Test
    fun `documents are created, upserted, got and deleted per pipeline`() {
        val pipelineId = pipeline()
        val (a, b) = add(pipelineId, "alpha", "beta")
        assertEquals("alpha", documents.get(doc(pipelineId, a)).text())
        // Raw-response path: get() yields the raw response, and parse() decodes its body into the
        // same document model as the plain call.
        assertEquals("beta", documentsAsync.withRawResponse().get(doc(pipelineId, b)).get().parse().text())
        // Upserting with a's id replaces a's text instead of adding a document. The response lists
        // the single document, which carries a's id.
        val upsert = DocumentCreateParams.builder().pipelineId(pipelineId).addDocument(CloudDocumentCreate.builder().id(a.id()).text("gamma").build())
        assertEquals(a.id(), documentsAsync.upsert(upsert.build()).get().single().id())
        assertEquals("gamma", documents.get(doc(pipelineId, a)).text())
        documents.delete(doc(pipelineId, a))
        // A sync get of a deleted document throws NotFoundException directly. The async case at
        // the end needs notFound to unwrap it.
        assertThrows<NotFoundException> { documents.get(doc(pipelineId, a)) }
        documentsAsync.delete(doc(pipelineId, b)).get()
        notFound { documentsAsync.get(doc(pipelineId, b)).get() }
    }

    @Test
    fun `retrieval no longer finds the text of a document replaced or deleted`() {
        val pipelineId = pipeline()
        val (a, b) = add(pipelineId, "old harbour notes", "lighthouse log")
        // Both documents are synced first, so their original text is indexed before it is replaced
        // or deleted.
        listOf(a, b).forEach { documents.sync(doc(pipelineId, it)) }
        documents.upsert(DocumentCreateParams.builder().pipelineId(pipelineId).addDocument(CloudDocumentCreate.builder().id(a.id()).text("new harbour notes").build()).build())
        // a is synced again after the upsert, so the index holds "new harbour notes" rather than
        // the old text.
        documents.sync(doc(pipelineId, a))
        documents.delete(doc(pipelineId, b))
        val query = PipelineRetrieveParams.builder().query("old harbour lighthouse notes").build()
        // The query shares words with the old text and with "lighthouse log", yet only the new
        // text is expected. The old chunk of a and all of b must therefore be gone from retrieval.
        assertEquals(listOf("new harbour notes"), client.pipelines().retrieve(pipelineId, query).retrievalNodes().map { it.node().text() })
    }

    @Test
    fun `documents are listed a page at a time`() {
        val pipelineId = pipeline()
        val ids = add(pipelineId, "one", "two", "three").map { it.id() }
        // Three documents with a page size of 2: the first page holds ids[0] and ids[1] and
        // reports a next page. nextPage then holds ids[2] and reports none.
        val first = documents.list(DocumentListParams.builder().pipelineId(pipelineId).pageSize(2).build())
        assertEquals(ids.take(2) to true, first.items().map { it.id() } to first.hasNextPage())
        assertEquals(ids.drop(2) to false, first.nextPage().let { it.items().map { d -> d.id() } to it.hasNextPage() })
        // With a page size of 1 the first async page holds ids[0], so its nextPage, itself a
        // future, holds ids[1].
        val async = documentsAsync.list(DocumentListParams.builder().pipelineId(pipelineId).pageSize(1).build()).get()
        assertEquals(listOf(ids[1]), async.nextPage().get().items().map { it.id() })
    }

    @Test
    fun `a document's chunks are its text cut at blank lines`() {
        val pipelineId = pipeline()
        val (a, b) = add(pipelineId, "first part\n\nsecond", "only one")
        val chunks = documents.getChunks(doc(pipelineId, a))
        // Worked offsets: "first part" is 10 characters and the two newlines bring the next chunk
        // to index 12. So the chunks are ("first part", 0) and ("second", 12), with the blank line
        // itself dropped.
        assertEquals(listOf("first part" to 0L, "second" to 12L), chunks.map { it.text() to it.startCharIdx().get() })
        // Text with no blank line stays one chunk.
        assertEquals(listOf("only one"), documentsAsync.getChunks(doc(pipelineId, b)).get().map { it.text() })
    }

    @Test
    fun `a document's status, sync and the status counts`() {
        val pipelineId = pipeline()
        // Three texts are added but only two are bound. The third, "new", is never synced and
        // shows up in the counts as NOT_STARTED.
        val (a, b) = add(pipelineId, "synced", "waiting", "new")
        // sync returns the document's status, already SUCCESS in its response.
        assertEquals(Status.SUCCESS, documents.sync(doc(pipelineId, a)).status())
        // b has not been synced yet, so its status reads NOT_STARTED.
        assertEquals(Status.NOT_STARTED, documentsAsync.withRawResponse().getStatus(doc(pipelineId, b)).get().parse().status())
        assertEquals(b.id(), documentsAsync.sync(doc(pipelineId, b)).get().documentId())
        val counts = documents.getStatusCounts(DocumentListParams.builder().pipelineId(pipelineId).build())
        // After a and b are synced: SUCCESS 2, NOT_STARTED 1 for "new", total 3. Counts are keyed
        // by the status name as a string.
        assertEquals(mapOf("SUCCESS" to 2L, "NOT_STARTED" to 1L) to 3L, counts.counts() to counts.totalCount())
    }

    @Test
    fun `files are added to a pipeline, listed, given metadata, counted and removed`() {
        val files = pipelines.files()
        val pipelineId = pipeline()
        val (full, empty) = listOf(upload("text"), upload(""))
        // The statuses come back in the order the files were added: the non-empty file succeeds
        // and the zero-byte one fails.
        val added = files.create(FileCreateParams.builder().pipelineId(pipelineId).addFile(full).addFile(empty).build()).get()
        assertEquals(listOf(PipelineFile.Status.SUCCESS, PipelineFile.Status.ERROR), added.map { it.status().get() })
        // A builder holding pipeline and file id, built afresh for getStatus and for delete, since
        // both take the same pair.
        val file = FileDeleteParams.builder().pipelineId(pipelineId).fileId(empty)
        // A file's status uses the ingestion Status enum, not PipelineFile.Status, and reads ERROR
        // for the empty file.
        assertEquals(Status.ERROR, files.getStatus(file.build()).get().status())
        val metadata = PipelineFile.CustomMetadata.of(mapOf("team" to "docs"))
        val updated = files.withRawResponse().update(FileUpdateParams.builder().pipelineId(pipelineId).fileId(full).customMetadata(metadata).build()).get()
        // Custom metadata is a free-form object, so the maps of its additional properties are
        // compared instead of the objects themselves.
        assertEquals(metadata._additionalProperties(), updated.parse().customMetadata().get()._additionalProperties())
        // Counted before the delete: one file of each outcome.
        assertEquals(mapOf("SUCCESS" to 1L, "ERROR" to 1L), files.getStatusCounts(FileListParams.builder().pipelineId(pipelineId).build()).get().counts())
        files.delete(file.build()).get()
        // After the empty file is removed, only the non-empty one is listed.
        assertEquals(listOf(full), files.list(FileListParams.builder().pipelineId(pipelineId).build()).get().items().map { it.fileId().get() })
        // Adding a file to a pipeline id the store lacks fails as not found, wrapped by the
        // future.
        notFound { files.create(FileCreateParams.builder().pipelineId("missing").addFile(full).build()).get() }
    }

    @Test
    fun `a file's page screenshots and figures are placeholder PNGs of each page`() {
        val images = pipelines.images()
        // Form feeds split the text into three pages, which are indexed 0, 1 and 2.
        val fileId = upload("page one\u000cpage two\u000cpage three")
        val page = ImageParams.builder().fileId(fileId)
        assertEquals(listOf(0L, 1L, 2L), images.listPageScreenshots(page.build()).get().map { it.pageIndex() })
        // The entry at index 1 of the figure list is named "figure_2".
        assertEquals("figure_2", images.withRawResponse().listPageFigures(page.build()).get().parse()[1].figureName().get())
        val screenshot = ImageIO.read(images.getPageScreenshot(page.pageIndex(2).build()).get().image().get().inputStream())
        val figure = ImageIO.read(images.getPageFigure(page.pageIndex(0).figureName("figure_1").build()).get().image().get().inputStream())
        // ImageIO can only decode bytes in a readable image format. The expected sizes are 24×8
        // for a page screenshot and 8×4 for a figure.
        assertEquals(listOf(24, 8, 8, 4), listOf(screenshot.width, screenshot.height, figure.width, figure.height))
        // Page index 3 is past the last page, index 2, so the request is not found.
        notFound { images.getPageScreenshot(page.pageIndex(3).build()).get() }
    }

    @Test
    fun `data sources are added to a pipeline, updated and synced`() {
        val sources = pipelines.dataSources()
        val pipelineId = pipeline()
        // ds-1 is added without a sync interval and ds-2 with 60.0, and both come back in that
        // order. orElse(null) turns the missing interval into null so the two can be compared in
        // one list.
        val added = sources.create(DataSourceParams.builder().pipelineId(pipelineId).addDataSource("ds-1").addDataSource("ds-2", 60.0).build()).get()
        assertEquals(listOf(null, 60.0), added.map { it.syncInterval().orElse(null) })
        val source = DataSourceParams.builder().pipelineId(pipelineId).dataSourceId("ds-1")
        assertEquals(30.0, sources.update(source.syncInterval(30.0).build()).get().syncInterval().get())
        // Syncing a data source answers with the pipeline, whose id matches.
        assertEquals(pipelineId, sources.sync(source.build()).get().id())
        assertEquals(Status.SUCCESS, sources.withRawResponse().getStatus(source.build()).get().parse().status())
        // Only ds-1 was synced, so it reads SUCCESS while ds-2 is still NOT_STARTED.
        assertEquals(listOf(PipelineDataSource.Status.SUCCESS, PipelineDataSource.Status.NOT_STARTED), sources.list(source.build()).get().map { it.status().get() })
    }

    @Test
    fun `status values and text nodes are read and validated`() {
        // Status.of accepts any string. isKnown reports whether it is one of the enum's values.
        assertTrue(listOf("NOT_STARTED", "IN_PROGRESS", "CANCELLED").all { PipelineFile.Status.of(it).isKnown() })
        // An unknown value can be built without error; only validate() throws.
        assertThrows<LlamaCloudInvalidDataException> { PipelineFile.Status.of("LOST").validate() }
        // The same check applies to a status nested in a decoded response.
        assertThrows<LlamaCloudInvalidDataException> { read<DocumentSyncResponse>("""{"document_id":"d","status":"LOST"}""").validate() }
        assertTrue(TextNode.builder().id("n").text("chunk").embedding(listOf(0.5)).build().isValid())
        // A node without an id is reported invalid by isValid, which returns false rather than
        // throwing.
        assertFalse(TextNode.builder().text("no id").build().isValid())
        // relationships given as an array of numbers decodes but does not pass validation.
        assertFalse(read<TextNode>("""{"id_":"n","text":"t","relationships":[1]}""").isValid())
    }

    /**
     * Decodes with the library's own mapper so the models' custom deserializers apply. reified T
     * lets each call site name the target type.
     */
    private inline fun <reified T> read(json: String): T = jsonMapper().readValue(json, T::class.java)
}
