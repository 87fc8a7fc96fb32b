/*
 * Exercises single-file classification and multi-file classifier jobs through sync and async
 * clients against StandIn's server. JUnit's default per-method lifecycle builds the fields for
 * each test, so every test uploads a fresh invoice-like text and letter-like text and builds the
 * same two rules. A create reads back as PENDING and a later get as SUCCESS. Results are checked
 * by rule type and expected confidence.
 */
package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.LlamaCloudServiceException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.classifier.jobs.*
import ai.torvanex.llamacloud.models.classify.*
import ai.torvanex.llamacloud.models.files.FileCreateParams
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ClassifyServiceTest {
    private val classify = StandIn.client().classify()
    private val jobs = StandIn.client().classifier().jobs()
    private val async = StandIn.asyncClient()
    /**
     * Two rules in a fixed order, invoice then letter; classification's count takes a prefix, so 1
     * keeps only invoice and 0 keeps none.
     */
    private val rules = listOf("invoice" to "invoice with amount due", "letter" to "letter to a dear friend")
        .map { (type, text) -> ClassifierRule.builder().type(type).description(text).build() }
    private val invoice = upload("Invoice 42: amount due 300")
    private val letter = upload("Dear friend, a letter")
    /**
     * Page size 1 makes nextPage land on the second item of the unpaged listing.
     */
    private val onePerPage = ClassifyListParams.builder().pageSize(1).build()

    private fun upload(text: String) = StandIn.client().files().create(FileCreateParams.builder().file(text.toByteArray()).fileName("a.txt").build()).id()

    private fun classification(fileId: String, count: Int = 2) =
        ClassifyCreateParams.builder().fileId(fileId).configuration(ClassifyConfiguration.builder().rules(rules.take(count)).build()).build()

    /**
     * A job always carries both rules and any number of files.
     */
    private fun job(vararg fileIds: String) = JobCreateParams.builder().fileIds(fileIds.toList()).rules(rules).build()

    @Test
    fun `create starts a classification`() {
        // A freshly created classification reports PENDING and echoes the file id it was given.
        assertEquals(ClassifyStatus.PENDING to invoice, classify.create(classification(invoice)).let { it.status() to it.fileId() })
        // With count 1 only the invoice rule is sent, yet the letter file is still accepted; only
        // the file id is checked.
        assertEquals(letter, async.classify().create(classification(letter, 1)).get().fileId())
    }

    @Test
    fun `get gives the rule sharing most words`() {
        // The invoice text is expected to match the "invoice" rule with confidence 0.75 once read
        // through get.
        assertEquals("invoice" to 0.75, classify.get(classify.create(classification(invoice)).id()).result().get().let { it.type() to it.confidence() })
        assertEquals("letter", classify.withRawResponse().get(classify.create(classification(letter)).id()).parse().result().get().type())
    }

    @Test
    fun `list pages classifications`() {
        val ids = listOf(invoice, letter).map { classify.create(classification(it)).id() }
        val all = async.classify().list().get().items().map { it.id() }
        // The two new ids end the unpaged listing in creation order, while items from other tests
        // come before them.
        assertEquals(ids, all.takeLast(2))
        // With one item per page, the second page holds exactly the second item of the full
        // listing.
        assertEquals(all[1], classify.list(onePerPage).nextPage().items().single().id())
    }

    @Test
    fun `cancel stops a pending classification`() {
        val pending = classify.create(classification(invoice)).id()
        // Cancelling while pending sets CANCELLED, and the classification never gains a result.
        assertEquals(ClassifyStatus.CANCELLED, classify.cancel(pending).status())
        assertEquals(false, classify.get(pending).result().isPresent)
        // The get call moves this classification to SUCCESS, and the cancel that follows is
        // expected to leave that status unchanged.
        val done = classify.get(classify.create(classification(letter)).id()).id()
        assertEquals(ClassifyStatus.SUCCESS, async.classify().withRawResponse().cancel(done).get().parse().status())
    }

    @Test
    fun `jobs are created and got`() {
        val created = jobs.create(job(invoice))
        assertEquals(ClassifyStatus.PENDING, created.status())
        // A job is PENDING when created and SUCCESS on the next get.
        assertEquals(ClassifyStatus.SUCCESS, jobs.get(created.id()).status())
        val other = async.classifier().jobs().create(job(letter)).get().id()
        assertEquals(other, async.classifier().jobs().withRawResponse().get(other).get().parse().id())
    }

    @Test
    fun `job results give each file's type`() {
        val results = jobs.getResults(jobs.create(job(invoice, letter)).id()).items().map { Triple(it.fileId().get(), it.type(), it.confidence()) }
        // Results follow the order of fileIds: the invoice scores 0.75 against "invoice" and the
        // letter 0.8 against "letter".
        assertEquals(listOf(Triple(invoice, "invoice", 0.75), Triple(letter, "letter", 0.8)), results)
        val single = async.classifier().jobs().create(job(letter)).get().id()
        assertEquals("letter", async.classifier().jobs().getResults(single).get().items().single().type())
    }

    @Test
    fun `job params copied with toBuilder send the same body`() {
        val hook = JobCreateParams.WebhookConfiguration.builder().webhookUrl("http://127.0.0.1/hook").webhookEvents(listOf("classify.success")).build()
        val params = job(invoice).toBuilder().mode(JobCreateParams.Mode.FAST).webhookConfigurations(listOf(hook)).build()
        val body = jsonMapper().writeValueAsString(params)
        // Rebuilding with toBuilder, both the whole params and the nested webhook, must serialise
        // to identical JSON, so no field is lost in the copy.
        assertEquals(body, jsonMapper().writeValueAsString(params.toBuilder().build()))
        assertEquals(body, jsonMapper().writeValueAsString(params.toBuilder().webhookConfigurations(listOf(hook.toBuilder().build())).build()))
        // A copy that changes only fileIds keeps the rules, mode and webhook, and the letter still
        // classifies as letter.
        val copied = jobs.create(params.toBuilder().fileIds(listOf(letter)).build()).id()
        assertEquals("letter", jobs.getResults(copied).items().single().type())
    }

    @Test
    fun `jobs are listed by page`() {
        listOf(invoice, letter).forEach { jobs.create(job(it)) }
        val all = jobs.list().items().map { it.id() }
        val first = jobs.withRawResponse().list(onePerPage).parse()
        // totalSize counts all jobs, so it equals the unpaged list size, while the first page of
        // size 1 holds only the first id.
        assertEquals(all.size.toLong() to all.take(1), first.response().totalSize().get() to first.items().map { it.id() })
        assertEquals(all[1], async.classifier().jobs().list(onePerPage).get().nextPage().get().items().single().id())
    }

    @Test
    fun `unknown ids and no rules are refused`() {
        assertThrows<NotFoundException> { classify.get("missing") }
        // The cause's class is compared exactly, not as a subtype.
        assertEquals(NotFoundException::class, assertThrows<ExecutionException> { async.classifier().jobs().get("missing").get() }.cause!!::class)
        // A configuration with no rules is refused with 422.
        assertEquals(422, assertThrows<LlamaCloudServiceException> { classify.create(classification(invoice, 0)) }.statusCode())
    }

    @Test
    fun `statuses may be unknown, malformed results fail`() {
        // Decodes a minimal job with the given status. Job-level validate() accepts an unknown
        // status, as "PAUSED" shows below, while the status's own validate() rejects it.
        fun status(value: String) = jsonMapper().readValue("""{"id": "j", "status": "$value"}""", ClassifyJob::class.java).validate().status()
        assertEquals(listOf(true, true, false), listOf(status("SUCCESS") == ClassifyStatus.SUCCESS, status("ERROR").isKnown(), status("PAUSED").isKnown()))
        assertThrows<LlamaCloudInvalidDataException> { status("PAUSED").validate() }
        fun results(item: String) = jsonMapper().readValue("""{"items": [$item]}""", JobGetResultsResponse::class.java).validate()
        assertEquals(0.5, results("""{"type": "t", "confidence": 0.5}""").items().single().confidence())
        // Bad items: confidence as a string, type missing, file_id as a number, and an item that
        // is not an object at all.
        for (bad in listOf("""{"type": "t", "confidence": "high"}""", """{"confidence": 1}""", """{"type": "t", "confidence": 1, "file_id": 2}""", "3")) {
            assertThrows<LlamaCloudInvalidDataException> { results(bad) }
        }
    }
}
