/*
 * Tests the extract service against the StandIn server, mostly through the blocking client, with
 * the async client covered in each test as well. Each job starts with a text upload through
 * fileId, and job() puts that file's id into an ExtractV2JobCreate with a schema and an optional
 * extraction target. create reports a job as pending, and a later get reports it as completed,
 * with a result holding the values found in the file's labelled lines; cancel, delete and list act
 * on these same jobs. Later tests check schema generation and validation, and decode
 * extract_result as either one object or a list of objects.
 */
package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.LlamaCloudServiceException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreate
import ai.torvanex.llamacloud.models.extract.ExtractConfiguration
import ai.torvanex.llamacloud.models.extract.ExtractConfiguration.ExtractionTarget
import ai.torvanex.llamacloud.models.extract.ExtractConfiguration.Tier
import ai.torvanex.llamacloud.models.extract.ExtractCreateParams
import ai.torvanex.llamacloud.models.extract.ExtractGenerateSchemaParams
import ai.torvanex.llamacloud.models.extract.ExtractListParams
import ai.torvanex.llamacloud.models.extract.ExtractV2Job
import ai.torvanex.llamacloud.models.extract.ExtractV2JobCreate
import ai.torvanex.llamacloud.models.extract.ExtractV2SchemaGenerateRequest
import ai.torvanex.llamacloud.models.extract.ExtractV2SchemaValidateRequest
import ai.torvanex.llamacloud.models.extract.ExtractValidateSchemaParams
import ai.torvanex.llamacloud.models.files.FileCreateParams
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ExtractServiceTest {
    private val client = StandIn.client()
    private val extract = client.extract()
    private val extractAsync = StandIn.asyncClient().extract()

    /**
     * The form feed splits this text into two pages. The first page holds invoice number INV-7,
     * total 120.5 and paid; the second holds customer Acme and a second total of 80. A result for
     * the whole document keeps the first total, and a per-page result gives one total per page.
     */
    private val invoice = "Invoice number: INV-7\nTotal: 120.5\nPaid: yes\u000cCustomer: Acme\nTotal: 80"
    /**
     * This is the default schema for job(). It names only invoice_number and total, so results
     * carry no paid or customer field.
     */
    private val schema = mapOf("type" to "object", "properties" to mapOf("invoice_number" to mapOf("type" to "string"), "total" to mapOf("type" to "number")))

    /**
     * Uploads the text as doc.txt; generateSchema later names its schema after this file name.
     */
    private fun fileId(text: String) = client.files().create(FileCreateParams.builder().file(text.toByteArray()).fileName("doc.txt").build()).id()

    /**
     * With no target, extractionTarget is left unset, and the result is one object for the whole
     * document, as the get test shows.
     */
    private fun job(text: String, schema: Any? = this.schema, target: ExtractionTarget? = null): ExtractV2JobCreate {
        val configuration = ExtractConfiguration.builder().dataSchema(schema)
        // The builder's return value is dropped here, so this step relies on the builder being
        // changed in place.
        target?.let { configuration.extractionTarget(it) }
        return ExtractV2JobCreate.builder().fileId(fileId(text)).configuration(configuration.build()).build()
    }

    /**
     * Turns the result's raw JSON into text for comparison; get() throws if the job has no result.
     */
    private fun result(job: ExtractV2Job) = job.extractResult().get()._json().toString()

    /**
     * Lists the property names of the generated data_schema in their JSON order. The
     * generateSchema test compares this list exactly, so the order matters.
     */
    private fun properties(schema: ConfigurationCreate) = schema.parameters().extractV2().get()._dataSchema().node["properties"].fieldNames().asSequence().toList()

    /**
     * Accepts a schema of any shape, including a list, so that the 422 cases can send schemas that
     * are not objects.
     */
    private fun validate(schema: Any?) = ExtractValidateSchemaParams.builder().extractV2SchemaValidateRequest(ExtractV2SchemaValidateRequest.builder().dataSchema(schema).build()).build()

    @Test
    fun `create starts a job on the file with its schema and configuration`() {
        val create = job(invoice)
        val job = extract.create(create)
        // create reports pending; the get test checks the completed state.
        assertEquals("pending", job.status())
        assertEquals(create.fileId(), job.fileId().get())
        // The map is compared as a JsonValue, so the schema must come back unchanged.
        assertEquals(JsonValue.from(schema), job.configuration().get()._dataSchema())
        // Reuses the same uploaded file; tier AGENTIC and sheetNames must come back as they were
        // sent.
        val other = ExtractV2JobCreate.builder().fileId(create.fileId())
            .configuration(ExtractConfiguration.builder().dataSchema(mapOf("type" to "object")).tier(Tier.AGENTIC).sheetNames(listOf("A")).build()).build()
        val started = extractAsync.create(ExtractCreateParams.builder().extractV2JobCreate(other).build()).get()
        assertEquals(Tier.AGENTIC, started.configuration().get().tier().get())
        assertEquals(listOf("A"), started.configuration().get().sheetNames().get())
    }

    @Test
    fun `get fills each schema property from the file's lines, with where it was found, and an unknown id is not found`() {
        val job = extract.get(extract.create(job(invoice)).id())
        assertEquals("completed", job.status())
        // The first page's lines give INV-7 and 120.5. The second page's total of 80 is not used
        // for a result over the whole document.
        assertEquals("""{"invoice_number":"INV-7","total":120.5}""", result(job))
        val where = job.metadata().get().fieldMetadata().get().documentMetadata().get()._additionalProperties()
        assertEquals(2L, where.getValue("total").node["line"].asLong())
        // One form feed gives two pages.
        assertEquals(2L, job.metadata().get().jobMetadata().get().numPages().get())
        val other = extractAsync.create(ExtractCreateParams.builder().extractV2JobCreate(job("total: 3\nnothing else")).build()).get().id()
        // A field with no matching line comes back as null, and the integer 3 comes back as the
        // number 3.0. The label matches here as total, though the invoice writes it as Total.
        assertEquals("""{"invoice_number":null,"total":3.0}""", result(extractAsync.withRawResponse().get(other).get().parse()))
        assertThrows<NotFoundException> { extract.get("missing") }
        // The async get fails its future, so the NotFoundException arrives as the cause.
        assertInstanceOf(NotFoundException::class.java, assertThrows<ExecutionException> { extractAsync.get("missing").get() }.cause)
    }

    @Test
    fun `list pages through the jobs`() {
        // Three jobs with page size 2 make sure the walk below sees a second page.
        val ids = List(3) { extract.create(job("total: $it")).id() }
        val first = extract.list(ExtractListParams.builder().pageSize(2).build())
        assertEquals(2, first.items().size)
        val seen = first.items().map { it.id() }.toMutableList()
        var page = first
        // Follows nextPage until hasNextPage is false, and adds each page's ids to seen.
        while (page.hasNextPage()) page = page.nextPage().also { seen += it.items().map { job -> job.id() } }
        assertTrue(seen.containsAll(ids))
        // totalSize on the first page counts the jobs on all pages, including jobs from other
        // tests.
        assertEquals(seen.size.toLong(), first.response().totalSize().get())
        val asyncPage = extractAsync.withRawResponse().list(ExtractListParams.builder().pageSize(1).build()).get().parse()
        // With page size 1, the async client's second page holds the second job the blocking walk
        // saw, so both clients list jobs in the same order.
        assertEquals(seen[1], asyncPage.nextPage().get().items().single().id())
    }

    @Test
    fun `cancel stops a pending job and leaves a completed one`() {
        val pending = extract.create(job(invoice)).id()
        assertEquals("cancelled", extract.withRawResponse().cancel(pending).parse().status())
        // A job cancelled while pending has no result.
        assertFalse(extract.get(pending).extractResult().isPresent)
        // The get here reports the job as completed before cancel is called, and cancel then
        // returns completed unchanged.
        val done = extract.get(extract.create(job(invoice)).id()).id()
        assertEquals("completed", extractAsync.cancel(done).get().status())
    }

    @Test
    fun `delete removes a job`() {
        val a = extract.create(job(invoice)).id()
        val b = extract.create(job(invoice)).id()
        // delete returns a free-form object whose id and deleted fields are read through
        // _additionalProperties.
        assertEquals(JsonValue.from(a), extract.withRawResponse().delete(a).parse()._additionalProperties()["id"])
        assertEquals(JsonValue.from(true), extractAsync.delete(b).get()._additionalProperties()["deleted"])
        assertThrows<NotFoundException> { extract.get(a) }
        // Deleting a job that is already deleted throws NotFoundException.
        assertThrows<NotFoundException> { extract.delete(b) }
    }

    @Test
    fun `generateSchema makes a property of each field the prompt names or the file holds`() {
        // Each comma-separated phrase becomes a snake_case property: Invoice number becomes
        // invoice_number, and due date becomes due_date.
        val fromPrompt = extract.generateSchema(ExtractV2SchemaGenerateRequest.builder().prompt("Invoice number, due date").build())
        assertEquals(listOf("invoice_number", "due_date"), properties(fromPrompt))
        val request = ExtractV2SchemaGenerateRequest.builder().fileId(fileId(invoice)).build()
        val fromFile = extractAsync.generateSchema(ExtractGenerateSchemaParams.builder().extractV2SchemaGenerateRequest(request).build()).get()
        // From a file, each label before a colon becomes a property, in the order first seen. The
        // second Total adds no new property.
        assertEquals(listOf("invoice_number", "total", "paid", "customer"), properties(fromFile))
        // The name is the text Schema for, followed by the uploaded file's name.
        assertEquals("Schema for doc.txt", fromFile.name())
    }

    @Test
    fun `validateSchema tells what is wrong with a schema, and refuses one that is not of an object`() {
        assertTrue(extract.validateSchema(validate(schema)).valid())
        // This schema has two faults: money is not a known type for total, and date is required
        // but is not among the properties.
        val bad = mapOf("type" to "object", "properties" to mapOf("total" to mapOf("type" to "money")), "required" to listOf("date"))
        val checked = extractAsync.withRawResponse().validateSchema(validate(bad)).get().parse()
        assertFalse(checked.valid())
        // The errors come back in this order, the unknown type first and the missing required
        // property second.
        assertEquals(listOf("`total` has an unknown type: money", "`date` is required but is not a property"), checked.errors().get())
        // A list, and a schema whose type is not object, are refused with status 422, not returned
        // as an invalid result.
        for (notObject in listOf(listOf("total"), mapOf("type" to "string"))) {
            assertEquals(422, assertThrows<LlamaCloudServiceException> { extract.validateSchema(validate(notObject)) }.statusCode())
        }
    }

    @Test
    fun `the result is one object for the document or a list of objects, one per page or row`() {
        val perPage = extract.get(extract.create(job(invoice, target = ExtractionTarget.PER_PAGE)).id())
        // PER_PAGE gives a list with one object per page.
        val pages = perPage.extractResult().get().unnamedSchemaWithArrayParent0s().get()
        // The totals 120.5 and 80 are read as JSON numbers, so 80 prints as 80.0.
        assertEquals(listOf("120.5", "80.0"), pages.map { it._additionalProperties().getValue("total").toString() })
        assertEquals(2, perPage.metadata().get().fieldMetadata().get().pageMetadata().get().size)
        // Blank lines separate the rows here, so three rows give three objects.
        val rows = extract.get(extract.create(job("total: 1\n\ntotal: 2\n\ntotal: 3", target = ExtractionTarget.PER_TABLE_ROW)).id())
        assertEquals(3, rows.extractResult().get().unnamedSchemaWithArrayParent0s().get().size)
        // Decodes a job locally, so extract_result can be any JSON.
        val read = { result: String -> jsonMapper().readValue("""{"id": "j", "status": "completed", "extract_result": $result}""", ExtractV2Job::class.java) }
        // A single object decodes as unionMember0; a list of objects decodes as
        // unnamedSchemaWithArrayParent0s.
        assertTrue(read("""{"a": 1}""").validate().extractResult().get().unionMember0().isPresent)
        assertTrue(read("""[{"a": 1}, {"a": 2}]""").validate().extractResult().get().unnamedSchemaWithArrayParent0s().isPresent)
        // A string, or a list of numbers, matches neither form, so validate throws.
        for (bad in listOf("\"text\"", "[1, 2]")) assertThrows<LlamaCloudInvalidDataException> { read(bad).validate() }
    }
}
