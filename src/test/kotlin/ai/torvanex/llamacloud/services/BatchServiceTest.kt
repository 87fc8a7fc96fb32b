/*
 * Exercises the async batch service and the project service against StandIn's server. Each test
 * uploads its own files with the synchronous client, creates batches with the async client and
 * blocks on get(). Server-side errors therefore surface as ExecutionException wrapping the
 * library's exception. The server lives for the whole test run, so tests assert only on ids they
 * created and never on counts across the server.
 */
package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.LlamaCloudServiceException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.batches.BatchCreateParams
import ai.torvanex.llamacloud.models.batches.BatchCreateResponse
import ai.torvanex.llamacloud.models.batches.BatchListParams
import ai.torvanex.llamacloud.models.batches.BatchStatus
import ai.torvanex.llamacloud.models.files.FileCreateParams
import ai.torvanex.llamacloud.models.v2projects.V2ProjectListParams
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class BatchServiceTest {
    private val client = StandIn.asyncClient()
    private val batches = client.batches()

    /**
     * Uploads the name's bytes under that name and returns the stored file id; each test uses a
     * distinct name.
     */
    private fun upload(name: String) =
        StandIn.client().files().create(FileCreateParams.builder().file(name.toByteArray()).fileName(name).build()).id()

    /**
     * Every batch carries one webhook pointed at port 1 on loopback. No test asserts that it is
     * delivered, only the batch fields.
     */
    private val webhook = BatchCreateParams.WebhookConfiguration.builder().webhookUrl("http://127.0.0.1:1/hook")
        .webhookEvents(listOf(BatchCreateParams.WebhookConfiguration.WebhookEvent.BATCH_COMPLETED))
        .webhookHeaders(BatchCreateParams.WebhookConfiguration.WebhookHeaders.of(mapOf("X-Key" to "k"))).build()

    /**
     * Creates a batch over the given ids with job type "parse" unless told otherwise, and blocks
     * on the future.
     */
    private fun batch(vararg fileIds: String, jobType: String = "parse") =
        batches.create(BatchCreateParams.builder().fileIds(fileIds.toList()).jobType(jobType).webhookConfigurations(listOf(webhook)).build()).get()

    @Test
    fun `create runs the job on each stored file, and fails the files it does not hold`() {
        val file = upload("batch-a.txt")
        // A stored file with job type "extract" completes, and its single result links back to
        // that file and to a job of the requested type.
        val done = batch(file, jobType = "extract")
        assertEquals(BatchStatus.COMPLETED, done.status())
        assertEquals(file, done.results().single().fileId())
        assertEquals("extract", done.results().single().jobReference().get().type())

        // An id the server does not hold still yields a batch, but it is FAILED and its result has
        // no job reference.
        val failed = batch("no-such-file")
        assertEquals(BatchStatus.FAILED, failed.status())
        assertFalse(failed.results().single().jobReference().isPresent)

        // A batch with no files is refused outright, and the async future wraps the service
        // exception, so the cause is what gets checked.
        val empty = assertThrows<ExecutionException> { batch() }
        assertInstanceOf(LlamaCloudServiceException::class.java, empty.cause)
    }

    @Test
    fun `get counts a batch's files by outcome, and an unknown id is not found`() {
        // Two stored files around one unknown id, so the expected counts are 3 total, 2 completed
        // and 1 failed, in that order.
        val id = batch(upload("batch-b.txt"), "missing", upload("batch-c.txt")).id()
        val got = batches.get(id).get()
        assertEquals(listOf(3L, 2L, 1L), listOf(got.totalItems(), got.completedItems(), got.failedItems()))
        // The raw-response variant parses to the same batch id as the plain call.
        assertEquals(id, batches.withRawResponse().get(id).get().parse().id())
        val missing = assertThrows<ExecutionException> { batches.get("missing").get() }
        assertInstanceOf(NotFoundException::class.java, missing.cause)
    }

    @Test
    fun `list pages through the batches`() {
        val ids = listOf(batch(upload("batch-d.txt")).id(), batch(upload("batch-e.txt")).id())
        // A page size of 1 forces one request per batch; nextPage also returns a future, and the
        // loop runs until hasNextPage is false.
        var page = batches.list(BatchListParams.builder().pageSize(1).build()).get()
        val seen = page.items().map { it.id() }.toMutableList()
        while (page.hasNextPage()) {
            page = page.nextPage().get()
            seen += page.items().map { it.id() }
        }
        // containsAll rather than equality, because batches from other tests share the server.
        assertTrue(seen.containsAll(ids))
    }

    @Test
    fun `cancel marks a batch as cancelled`() {
        val id = batch(upload("batch-f.txt")).id()
        // The raw response exposes the HTTP status. The follow-up get confirms that the cancelled
        // state was stored, not just returned.
        val raw = batches.withRawResponse().cancel(id).get()
        assertEquals(200, raw.statusCode())
        assertEquals(BatchStatus.CANCELLED, raw.parse().status())
        assertEquals(BatchStatus.CANCELLED, batches.get(id).get().status())
    }

    @Test
    fun `projects list the default project, get it by id, and not an unknown one`() {
        val projects = client.v2Projects()
        val page = projects.list(V2ProjectListParams.none()).get()
        // single() asserts that exactly one project is listed, and the next line expects it to be
        // named Default.
        val id = page.items().single().id()
        assertEquals("Default", projects.get(id).get().name())
        assertEquals(id, projects.withRawResponse().list().get().parse().items().single().id())
        val missing = assertThrows<ExecutionException> { projects.get("elsewhere").get() }
        assertInstanceOf(NotFoundException::class.java, missing.cause)
    }

    @Test
    fun `status values and the validation of a batch's results`() {
        val mapper = jsonMapper()
        // A known status reports isKnown. An unknown one such as "paused" still decodes and keeps
        // its text, but validate() throws.
        assertTrue(mapper.readValue("\"running\"", BatchStatus::class.java).isKnown())
        val unknown = mapper.readValue("\"paused\"", BatchStatus::class.java)
        assertEquals("paused", unknown.asString())
        assertThrows<LlamaCloudInvalidDataException> { unknown.validate() }

        // A valid result needs file_id and a job_reference with both id and type. The loop below
        // removes file_id in one case and the reference's type in the other.
        val good = """{"id": "b", "status": "completed", "results": [{"file_id": "f", "status": "completed", "job_reference": {"id": "j", "type": "parse"}}]}"""
        assertEquals("j", mapper.readValue(good, BatchCreateResponse::class.java).validate().results()[0].jobReference().get().id())
        for (result in listOf("""{"status": "completed"}""", """{"file_id": "f", "status": "completed", "job_reference": {"id": "j"}}""")) {
            val bad = mapper.readValue("""{"id": "b", "status": "completed", "results": [$result]}""", BatchCreateResponse::class.java)
            assertThrows<LlamaCloudInvalidDataException> { bad.validate() }
        }
    }
}
