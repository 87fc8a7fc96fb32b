/*
 * Checks the split service through the sync client, the async client and the beta variant. Each
 * test uploads text through the files service, sends create params that name categories, and then
 * gets, lists, cancels or deletes the resulting jobs. The params helper owns the upload and
 * configuration step. The segments helper flattens a job's result into one "category:pages"
 * string, so each outcome fits in a single assertion. Get, cancel and delete take the id returned
 * by create, so each job is created first. The last tests deserialize hand-written JSON to show
 * that validate, and not parsing, rejects malformed segments and unknown strategy values.
 */
package ai.torvanex.llamacloud.services

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.LlamaCloudServiceException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.beta.split.SplitCategory
import ai.torvanex.llamacloud.models.files.FileCreateParams
import ai.torvanex.llamacloud.models.split.SplitCancelResponse
import ai.torvanex.llamacloud.models.split.SplitCreateParams
import ai.torvanex.llamacloud.models.split.SplitCreateParams.Configuration.SplittingStrategy
import ai.torvanex.llamacloud.models.split.SplitCreateParams.Configuration.SplittingStrategy.AllowUncategorized
import ai.torvanex.llamacloud.models.split.SplitListParams
import ai.torvanex.llamacloud.models.split.SplitListResponse
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SplitServiceTest {
    /**
     * The files upload in params and the sync split service share this client. The tests rely on
     * jobs created through split being readable through splitAsync and the beta services.
     */
    private val client = StandIn.client()
    private val split = client.split()
    private val splitAsync = StandIn.asyncClient().split()

    private val invoice = SplitCategory.builder().name("invoice").description("A bill with the amount due").build()
    private val contract = SplitCategory.builder().name("contract").description("An agreement between parties").build()
    /**
     * The text has four pages separated by form-feed characters. Pages 1 and 2 mention invoices,
     * page 3 a contract, and page 4 neither, so the default result is "invoice:1,2 contract:3
     * uncategorized:4".
     */
    private val pages = "Invoice total amount due\u000cPayment terms of the invoice\u000cContract party agreement signed\u000cWeather report"

    /**
     * Uploads the text as doc.txt and returns create params for that file id, keeping the
     * categories in the order given. An empty categories vararg gives an empty list, which the
     * last test expects the service to refuse with 422.
     */
    private fun params(text: String, vararg categories: SplitCategory, allow: AllowUncategorized? = null): SplitCreateParams {
        val file = client.files().create(FileCreateParams.builder().file(text.toByteArray()).fileName("doc.txt").build())
        val configuration = SplitCreateParams.Configuration.builder().categories(categories.toList())
        // When allow is null no splitting strategy is set, so the request carries none and the
        // default behaviour applies.
        allow?.let { configuration.splittingStrategy(SplittingStrategy.builder().allowUncategorized(it).build()) }
        return SplitCreateParams.builder().fileId(file.id()).configuration(configuration.build()).build()
    }

    /**
     * Joins the segments with spaces, each as "category:p1,p2". For example, invoice over pages 1
     * and 2 followed by contract on page 3 gives "invoice:1,2 contract:3". Calling get() on the
     * Optional result throws when the job has no result.
     */
    private fun segments(job: SplitListResponse) =
        job.result().get().segments().joinToString(" ") { "${it.category()}:${it.pages().joinToString(",")}" }

    @Test
    fun `create starts a job over the file with its categories`() {
        val params = params(pages, invoice, contract)
        val job = split.create(params)
        // Right after create a job reads as pending. The cancel test depends on this to catch a
        // job before it completes.
        assertEquals("pending", job.status())
        assertEquals(params._body().fileId(), job.fileId().get())
        assertEquals(listOf("invoice", "contract"), job.categories().map { it.name() })
        // The async create returns a future, and get() blocks until it resolves. Here the file is
        // one page long and only the contract category is given.
        val other = splitAsync.create(params("x", contract)).get()
        assertEquals(listOf("An agreement between parties"), other.categories().map { it.description().get() })
    }

    @Test
    fun `get gives the segments of consecutive pages of one category, and an unknown id is not found`() {
        val id = split.create(params(pages, invoice, contract)).id()
        val job = splitAsync.get(id).get()
        assertEquals("completed", job.status())
        // Consecutive pages of one category merge into a single segment. A page matching no
        // category becomes its own uncategorized segment.
        assertEquals("invoice:1,2 contract:3 uncategorized:4", segments(job))
        // The order of categories in the params does not drive the result. "the agreement" and
        // "Contract terms" go to contract, and "amount due" goes to invoice.
        val other = split.create(params("the agreement\u000cContract terms\u000camount due", contract, invoice)).id()
        assertEquals("contract:1,2 invoice:3", segments(split.withRawResponse().get(other).parse()))
        assertThrows<NotFoundException> { split.get("missing") }
        // Async failures reach the caller as an ExecutionException from get(), with the
        // NotFoundException as its cause.
        assertInstanceOf(NotFoundException::class.java, assertThrows<ExecutionException> { splitAsync.get("missing").get() }.cause)
    }

    @Test
    fun `list pages through the jobs`() {
        // These are three one-page jobs. The later check uses containsAll, so it only requires
        // these ids to appear somewhere in the listing.
        val ids = List(3) { split.create(params("page $it", invoice)).id() }
        val first = split.list(SplitListParams.builder().pageSize(2).build())
        assertEquals(2, first.items().size)
        val seen = first.items().map { it.id() }.toMutableList()
        var page = first
        // The loop follows nextPage while hasNextPage is true, appending each page's ids to seen.
        while (page.hasNextPage()) page = page.nextPage().also { seen += it.items().map { job -> job.id() } }
        assertTrue(seen.containsAll(ids))
        // The totalSize reported on the first page must equal the number of ids collected across
        // all pages.
        assertEquals(seen.size.toLong(), first.response().totalSize().get())
        val asyncPage = splitAsync.withRawResponse().list(SplitListParams.builder().pageSize(1).build()).get().parse()
        // With a page size of 1, the single item on the async second page is the second id from
        // the sync walk, so both clients list in the same order.
        assertEquals(seen[1], asyncPage.nextPage().get().items().single().id())
    }

    @Test
    fun `cancel stops a pending job and leaves a completed one`() {
        val pending = split.create(params(pages, invoice)).id()
        assertEquals("cancelled", split.cancel(pending).status())
        // A cancelled job has no result. Passing it to the segments helper would therefore throw.
        assertFalse(split.get(pending).result().isPresent)
        val done = split.create(params(pages, contract)).id()
        // The job is read once before cancelling, because a job reads as completed after a get.
        // The later cancel then returns it still completed.
        split.get(done)
        assertEquals("completed", splitAsync.cancel(done).get().status())
    }

    @Test
    fun `delete removes a job`() {
        val a = split.create(params(pages, invoice)).id()
        val b = split.create(params(pages, contract)).id()
        // A delete through the raw response parses to the deleted job's id, while the async delete
        // reports deleted as true.
        assertEquals(a, split.withRawResponse().delete(a).parse().id())
        assertTrue(splitAsync.delete(b).get().deleted())
        assertThrows<NotFoundException> { split.get(a) }
        // Deleting a job that was already deleted is not found, so delete cannot be repeated.
        assertThrows<NotFoundException> { split.delete(b) }
    }

    @Test
    fun `the beta service creates, gets and lists the same jobs`() {
        val beta = client.beta().split()
        val betaAsync = StandIn.asyncClient().beta().split()
        // The categories are given as contract then invoice, yet the segments match the main
        // service's result for the same text.
        val id = beta.create(params(pages, contract, invoice)).id()
        assertEquals("invoice:1,2 contract:3 uncategorized:4", segments(betaAsync.get(id).get()))
        val other = betaAsync.withRawResponse().create(params("contract", contract)).get().parse().id()
        assertEquals("contract:1", segments(beta.withRawResponse().get(other).parse()))
        assertTrue(beta.list().items().map { it.id() }.containsAll(listOf(id, other)))
        // Page size 1 limits the first async beta page to one job.
        assertEquals(1, betaAsync.list(SplitListParams.builder().pageSize(1).build()).get().items().size)
    }

    @Test
    fun `the splitting strategy decides what becomes of pages that fit no category`() {
        // The same four-page text runs under each strategy. INCLUDE keeps page 4 as uncategorized,
        // FORBID assigns it to invoice, and OMIT drops it, as the next assertion lists.
        val results = listOf(AllowUncategorized.INCLUDE, AllowUncategorized.FORBID, AllowUncategorized.OMIT).map {
            segments(split.get(split.create(params(pages, invoice, contract, allow = it)).id()))
        }
        assertEquals(listOf("invoice:1,2 contract:3 uncategorized:4", "invoice:1,2 contract:3 invoice:4", "invoice:1,2 contract:3"), results)
        // The lowercase JSON value "omit" decodes to the OMIT constant of the cancel response's
        // strategy type.
        val read = jsonMapper().readValue("""{"allow_uncategorized": "omit"}""", SplitCancelResponse.SplittingStrategy::class.java)
        assertEquals(SplitCancelResponse.SplittingStrategy.AllowUncategorized.OMIT, read.validate().allowUncategorized().get())
        // of accepts any string, but isKnown is false outside the declared constants. Reading such
        // a value from JSON succeeds, and only validate throws.
        assertFalse(AllowUncategorized.of("sometimes").isKnown())
        val unknown = jsonMapper().readValue("""{"allow_uncategorized": "sometimes"}""", SplitCancelResponse.SplittingStrategy::class.java)
        assertThrows<LlamaCloudInvalidDataException> { unknown.validate() }
    }

    @Test
    fun `a job whose segments are malformed fails validation`() {
        // The %s placeholder takes each segments value in turn. The category "a" is declared so
        // that the good case is consistent.
        val job = """{"id": "j", "status": "completed", "categories": [{"name": "a"}], "result": {"segments": %s}}"""
        val good = jsonMapper().readValue(job.format("""[{"category": "a", "pages": [1, 2]}]"""), SplitListResponse::class.java)
        // Integer page numbers decode as Long.
        assertEquals(listOf(1L, 2L), good.validate().result().get().segments().single().pages())
        // Three malformed shapes are tried: a non-numeric page, a segment without a category, and
        // segments given as an object. Each one parses and fails only when validated.
        for (bad in listOf("""[{"category": "a", "pages": ["one"]}]""", """[{"pages": [1]}]""", """{"a": 1}""")) {
            assertThrows<LlamaCloudInvalidDataException> { jsonMapper().readValue(job.format(bad), SplitListResponse::class.java).validate() }
        }
    }

    @Test
    fun `creating a split with no categories or no file is refused`() {
        // An empty category list is refused with status 422.
        assertEquals(422, assertThrows<LlamaCloudServiceException> { split.create(params(pages)) }.statusCode())
        // The file id "missing" was never uploaded, so create reports not found.
        val missingFile = SplitCreateParams.builder().fileId("missing")
            .configuration(SplitCreateParams.Configuration.builder().categories(listOf(invoice)).build()).build()
        assertThrows<NotFoundException> { split.create(missingFile) }
    }
}
