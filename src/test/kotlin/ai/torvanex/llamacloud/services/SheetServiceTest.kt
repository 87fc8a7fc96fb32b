/*
 * Tests sheet parsing jobs, which are reached both as client.sheets() and client.beta().sheets();
 * the tests create through one and read or delete through the other. A job is made from an
 * uploaded CSV, and each run of non-blank lines becomes a region whose rows are served as text at
 * the URL from getResultTable. Get, paged listing, deletion and the decoding of job statuses and
 * webhook parameters are checked as well.
 */
package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.beta.sheets.SheetCreateParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetGetResultTableParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetListParams
import ai.torvanex.llamacloud.models.beta.sheets.SheetsJob
import ai.torvanex.llamacloud.models.beta.sheets.SheetsParsingConfig
import ai.torvanex.llamacloud.models.files.FileCreateParams
import java.net.URI
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SheetServiceTest {
    private val client = StandIn.client()
    private val sheets = client.sheets()
    private val betaSheets = client.beta().sheets()

    /**
     * Uploads csv as a file and starts a job limited to "Sheet1". The returned job already lists
     * its regions, and a get right after shows status SUCCESS.
     */
    private fun job(csv: String): SheetsJob {
        val file = client.files().create(FileCreateParams.builder().file(csv.toByteArray()).fileName("t.csv").build())
        val config = SheetsParsingConfig.builder().sheetNames(listOf("Sheet1")).build()
        return sheets.create(SheetCreateParams.builder().fileId(file.id()).config(config).build())
    }

    private fun table(jobId: String, regionId: String) =
        SheetGetResultTableParams.builder().jobId(jobId).regionId(regionId).build()

    @Test
    fun `create finds each run of non-blank lines as a region`() {
        val two = job("a,b\n1,2\n\nx,y,z\n3,4,5\n6,7,8\n")
        assertEquals(listOf(2L, 3L), two.regions().get().map { it.rowCount().get() })
        assertEquals("A4:C6", two.regions().get()[1].location().get())
        // A single line gives one region. The job echoes the sheet names from its config.
        val one = job("k,v\n")
        assertEquals(1, one.regions().get().size)
        assertEquals(listOf("Sheet1"), one.config().get().sheetNames().get())
        // The worksheet row count of 6 includes the header line "h".
        assertEquals(6L, job("h\n1\n2\n3\n4\n5\n").worksheetMetadata().get().single().rowCount().get())
    }

    @Test
    fun `webhook headers go out with a job and come back`() {
        val file = client.files().create(FileCreateParams.builder().file("k\n1\n".toByteArray()).fileName("h.csv").build())
        // Webhook headers are a free-form map of raw JSON values, so the expected value is
        // JsonValue.from("t1") rather than a plain string.
        val hook = SheetsJob.Parameters.WebhookConfiguration.builder().webhookUrl("http://127.0.0.1/hook")
            .webhookHeaders(SheetsJob.Parameters.WebhookConfiguration.WebhookHeaders.of(mapOf("X-Token" to "t1"))).build()
        val params = SheetCreateParams.builder().fileId(file.id()).parameters(SheetsJob.Parameters.builder().webhookConfigurations(listOf(hook)).build()).build()
        val headers = sheets.get(sheets.create(params).id()).parameters().get().webhookConfigurations().get().single().webhookHeaders().get()
        assertEquals(mapOf("X-Token" to JsonValue.from("t1")), headers._additionalProperties())
    }

    @Test
    fun `get returns a job by id, in both forms, and an unknown id is not found`() {
        val id = job("n\n1\n").id()
        // The same job read through the async sheets service, the async beta service in raw form,
        // and the sync beta service.
        assertEquals(SheetsJob.Status.SUCCESS, StandIn.asyncClient().sheets().get(id).get().status())
        assertEquals(id, StandIn.asyncClient().beta().sheets().withRawResponse().get(id).get().parse().id())
        assertEquals(id, betaSheets.get(id).id())
        assertThrows<NotFoundException> { sheets.get("missing") }
    }

    @Test
    fun `list pages through the jobs`() {
        val ids = listOf(job("p\n").id(), job("q\n").id())
        // With a page size of 1, the loop follows nextPage until none is left and collects every
        // id. Jobs from other tests are listed too, so the check below is containsAll.
        var page = betaSheets.list(SheetListParams.builder().pageSize(1).build())
        val seen = page.items().map { it.id() }.toMutableList()
        while (page.hasNextPage()) {
            page = page.nextPage()
            seen += page.items().map { it.id() }
        }
        assertTrue(seen.containsAll(ids))
        // The async list's first page, with no page size given, also holds both jobs.
        assertTrue(StandIn.asyncClient().sheets().list().get().items().map { it.id() }.containsAll(ids))
    }

    @Test
    fun `getResultTable serves the rows of one region, and not of a region the job did not find`() {
        val id = job("h1,h2\nr1,r2\n\nsolo\n").id()
        // Region ids start at "region-1" for the first region. The served text is that region's
        // rows joined by newlines, with no trailing newline.
        assertEquals("h1,h2\nr1,r2", URI(sheets.getResultTable(table(id, "region-1")).url()).toURL().readText())
        val second = StandIn.asyncClient().beta().sheets().getResultTable(table(id, "region-2")).get()
        assertEquals("solo", URI(second.url()).toURL().readText())
        // The CSV produced only two regions, so "region-3" is not found.
        assertThrows<NotFoundException> { betaSheets.getResultTable(table(id, "region-3")) }
    }

    @Test
    fun `deleteJob removes a job`() {
        val id = job("d\n").id()
        // The raw delete response reports deleted as true.
        assertTrue(sheets.withRawResponse().deleteJob(id).parse().deleted())
        assertThrows<NotFoundException> { sheets.get(id) }
        val other = job("e\n").id()
        StandIn.asyncClient().beta().sheets().deleteJob(other).get()
        // The job was already deleted through the beta service, so deleting it again through
        // sheets fails as not found, wrapped by the future.
        val failed = assertThrows<ExecutionException> { StandIn.asyncClient().sheets().deleteJob(other).get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
    }

    @Test
    fun `status values and the validation of a job's parameters`() {
        val mapper = jsonMapper()
        // Wraps a parameters object in the smallest job JSON that decodes. validate() returns the
        // job, which lets the happy path chain straight to its fields.
        fun read(parameters: String) =
            mapper.readValue("""{"id": "j", "status": "success", "file_id": "f", "parameters": $parameters}""", SheetsJob::class.java)
        // Any status string decodes; "stuck" is simply not valid, while "running" is.
        assertFalse(mapper.readValue("\"stuck\"", SheetsJob.Status::class.java).isValid())
        assertTrue(mapper.readValue("\"running\"", SheetsJob.Status::class.java).isValid())
        val hook = """{"webhook_url": "u", "webhook_events": ["sheets.success"], "webhook_headers": {"k": "v"}}"""
        assertEquals("u", read("""{"webhook_configurations": [$hook]}""").validate().parameters().get().webhookConfigurations().get()[0].webhookUrl().get())
        // An unknown webhook event and headers given as a string both decode but fail validate.
        for (bad in listOf("""{"webhook_events": ["sheets.lost"]}""", """{"webhook_headers": "k=v"}""")) {
            assertThrows<LlamaCloudInvalidDataException> { read("""{"webhook_configurations": [$bad]}""").validate() }
        }
    }
}
