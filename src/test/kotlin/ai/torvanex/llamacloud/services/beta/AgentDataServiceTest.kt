/*
 * Checks beta agent data records through the sync and async clients. Each record holds free-form
 * JSON data inside a named collection, and search, aggregate and deleteByQuery select records by
 * per-field filters. The collection helper creates records in a fresh collection and returns their
 * ids in creation order. The search helper builds query params, and the names helper reduces a
 * search to each record's "name" value. Data goes in as plain Kotlin maps and comes back as
 * JsonValue, so expected values are wrapped with JsonValue.from.
 */
package ai.torvanex.llamacloud.services.beta

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataAggregateParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataCreateParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataDeleteByQueryParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataFilter
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataSearchParams
import ai.torvanex.llamacloud.models.beta.agentdata.AgentDataUpdateParams
import java.util.UUID
import java.util.concurrent.ExecutionException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class AgentDataServiceTest {
    private val agentData = StandIn.client().beta().agentData()
    private val agentDataAsync = StandIn.asyncClient().beta().agentData()

    /** A new collection holding one record of each data given, in order; gives the collection and the ids. */
    private fun collection(vararg data: Map<String, Any?>): Pair<String, List<String>> {
        // A random UUID in the name keeps each collection distinct, so searches and aggregates
        // only see the records made here.
        val name = "c-" + UUID.randomUUID()
        return name to data.map { agentData.create(AgentDataCreateParams.builder().collection(name).data(it).build()).id() }
    }

    /**
     * A null orderBy is passed through unchanged. Each field-filter pair is added by putFilter, so
     * several filters accumulate in one query.
     */
    private fun search(collection: String, vararg filters: Pair<String, AgentDataFilter>, orderBy: String? = null) =
        AgentDataSearchParams.builder().collection(collection).orderBy(orderBy)
            .apply { filters.forEach { (field, filter) -> putFilter(field, filter) } }.build()

    /**
     * The !! and get() calls require every returned record to hold a string "name" and throw
     * otherwise.
     */
    private fun names(collection: String, vararg filters: Pair<String, AgentDataFilter>, orderBy: String? = null) =
        agentData.search(search(collection, *filters, orderBy = orderBy)).items().map { it.data()["name"]!!.asString().get() }

    @Test
    fun `create stores a record's data in its collection`() {
        val a = agentData.create(AgentDataCreateParams.builder().collection("notes").data(mapOf("text" to "hi", "n" to 1)).build())
        assertEquals("notes", a.collection())
        // Numbers and strings round-trip as JsonValue, so the stored 1 equals JsonValue.from(1).
        assertEquals(mapOf("text" to JsonValue.from("hi"), "n" to JsonValue.from(1)), a.data())
        val b = agentDataAsync.create(AgentDataCreateParams.builder().data(mapOf("tags" to listOf("x", "y"))).build()).get()
        // When no collection is given, the record lands in "default".
        assertEquals("default", b.collection())
        assertEquals(JsonValue.from(listOf("x", "y")), b.data()["tags"])
        assertFalse(a.id() == b.id())
        // Empty data is stored and returned as an empty map.
        assertEquals(emptyMap<String, JsonValue>(), agentData.create(AgentDataCreateParams.builder().data(emptyMap()).build()).data())
    }

    @Test
    fun `get returns the stored record, and an unknown id is not found`() {
        val (_, ids) = collection(mapOf("name" to "first"), mapOf("name" to "second"))
        assertEquals(JsonValue.from("first"), agentData.get(ids[0]).data()["name"])
        val raw = agentDataAsync.withRawResponse().get(ids[1]).get()
        assertEquals(200, raw.statusCode())
        assertEquals(JsonValue.from("second"), raw.parse().data()["name"])
        assertThrows<NotFoundException> { agentData.get("missing") }
        // The async miss surfaces as an ExecutionException that wraps the NotFoundException.
        val failed = assertThrows<ExecutionException> { agentDataAsync.get("missing").get() }
        assertInstanceOf(NotFoundException::class.java, failed.cause)
    }

    @Test
    fun `update replaces a record's data`() {
        val (_, ids) = collection(mapOf("name" to "old"), mapOf("name" to "other"))
        val updated = agentData.update(ids[0], AgentDataUpdateParams.builder().data(mapOf("name" to "new")).build())
        assertEquals(JsonValue.from("new"), updated.data()["name"])
        assertEquals(JsonValue.from("new"), agentData.get(ids[0]).data()["name"])
        val raw = agentData.withRawResponse().update(ids[1], AgentDataUpdateParams.builder().data(mapOf("n" to 2)).build())
        // Update replaces the data as a whole. After setting {"n":2}, the earlier "name" field is
        // gone.
        assertEquals(mapOf("n" to JsonValue.from(2)), raw.parse().data())
        assertTrue(agentDataAsync.update(ids[1], AgentDataUpdateParams.builder().data(mapOf("n" to 3)).build()).get().updatedAt().isPresent)
    }

    @Test
    fun `delete removes a record, which then can't be read or updated`() {
        val (_, ids) = collection(mapOf("name" to "a"), mapOf("name" to "b"))
        // The deleted record's id comes back among the response's additional properties.
        assertEquals(JsonValue.from(ids[0]), agentData.delete(ids[0])._additionalProperties()["id"])
        assertEquals(200, agentDataAsync.withRawResponse().delete(ids[1]).get().statusCode())
        assertThrows<NotFoundException> { agentData.get(ids[0]) }
        // Once a record is deleted, update and a second delete both report not found.
        assertThrows<NotFoundException> { agentData.update(ids[1], AgentDataUpdateParams.builder().data(mapOf("name" to "c")).build()) }
        assertThrows<NotFoundException> { agentData.delete(ids[1]) }
    }

    @Test
    fun `search returns a collection's matching records in order`() {
        val (c, _) = collection(mapOf("name" to "b", "kind" to "x"), mapOf("name" to "a", "kind" to "y"), mapOf("name" to "c", "kind" to "x"))
        // eq("x") keeps records b and c, and "name desc" puts c before b.
        assertEquals(listOf("c", "b"), names(c, "kind" to AgentDataFilter.eq("x"), orderBy = "name desc"))
        val page = agentDataAsync.search(search(c, orderBy = "name")).get()
        assertEquals(listOf("a", "b", "c"), page.items().map { it.data()["name"]!!.asString().get() })
        // A collection with no records gives an empty result rather than an error.
        assertEquals(emptyList<String>(), names("c-none"))
    }

    @Test
    fun `aggregate groups the matching records and counts them`() {
        val (c, _) = collection(
            mapOf("kind" to "x", "size" to 1), mapOf("kind" to "y", "size" to 1), mapOf("kind" to "x", "size" to 2), mapOf("kind" to "x", "size" to 1),
        )
        // Labels each group by joining its key values with "/". String values keep their JSON
        // quotes, so kind x appears as "x" in quotes. With three x records and one y, grouping by
        // kind gives x=3 and y=1.
        fun groups(vararg fields: String) =
            agentData.aggregate(AgentDataAggregateParams.builder().collection(c).groupBy(fields.toList()).build()).items()
                .associate { group -> group.groupKey().values.joinToString("/") to group.count() }
        assertEquals(mapOf("\"x\"" to 3L, "\"y\"" to 1L), groups("kind"))
        // Grouping by kind and size splits x into size 1 (two records) and size 2 (one), and y
        // into size 1 (one).
        assertEquals(mapOf("\"x\"/1" to 2L, "\"y\"/1" to 1L, "\"x\"/2" to 1L), groups("kind", "size"))
        val filtered = AgentDataAggregateParams.builder().collection(c).groupBy(listOf("size")).putFilter("kind", AgentDataFilter.eq("x")).build()
        val raw = agentDataAsync.withRawResponse().aggregate(filtered).get().parse()
        // After filtering to kind x and grouping by size, size 1 holds two records and size 2
        // holds one, and the counts arrive in that order.
        assertEquals(listOf(2L, 1L), raw.items().map { it.count() })
    }

    @Test
    fun `deleteByQuery deletes the records that match the filter`() {
        val (c, ids) = collection(mapOf("name" to "keep", "n" to 1), mapOf("name" to "drop", "n" to 5), mapOf("name" to "drop too", "n" to 9))
        fun query(filter: AgentDataFilter) = AgentDataDeleteByQueryParams.builder().collection(c).putFilter("n", filter).build()
        // eq(5) matches only "drop", so one record is deleted.
        assertEquals(1L, agentData.deleteByQuery(query(AgentDataFilter.eq(5))).deletedCount())
        // After the previous delete, gt(1) matches only n=9, because 1 is not greater than 1.
        assertEquals(1L, agentDataAsync.deleteByQuery(query(AgentDataFilter.builder().gt(1).build())).get().deletedCount())
        assertEquals(listOf(ids[0]), agentData.search(search(c)).items().map { it.id() })
        // A filter that matches nothing deletes zero records and does not fail.
        assertEquals(0L, agentData.withRawResponse().deleteByQuery(query(AgentDataFilter.eq(7))).parse().deletedCount())
    }

    @Test
    fun `filter operators compare numbers and strings`() {
        // Record d has no n field, so it matches none of the numeric filters. Integer and decimal
        // values compare with each other.
        val (c, _) = collection(mapOf("name" to "a", "n" to 1), mapOf("name" to "b", "n" to 2.5), mapOf("name" to "c", "n" to 4), mapOf("name" to "d"))
        fun with(filter: AgentDataFilter.Builder.() -> Unit) = names(c, "n" to AgentDataFilter.builder().apply(filter).build())
        assertEquals(listOf("b"), with { eq(2.5) })
        assertEquals(listOf("b", "c"), with { gt(1) })
        assertEquals(listOf("a", "b", "c"), with { gte(1) })
        assertEquals(listOf("a"), with { lt(2) })
        assertEquals(listOf("a", "b"), with { lte(2.5) })
        // Two operators in one filter must both hold: greater than 1 and less than 4 leaves only
        // 2.5.
        assertEquals(listOf("b"), with { gt(1); lt(4) })
        // includes matches any listed value. The string "x" matches no record.
        assertEquals(listOf("a", "c"), with { includes(listOf(1, 4, "x")) })
        // String comparison works too: gte("c") on name keeps c and d.
        assertEquals(listOf("c", "d"), names(c, "name" to AgentDataFilter.builder().gte("c").build()))
        // The string "1" does not equal the number 1, so values are not converted between types.
        assertEquals(emptyList<String>(), with { eq("1") })
    }

    @Test
    fun `search results come a page at a time`() {
        // Five records are created with i from 0 to 4, and their ids come back in that order.
        val (c, ids) = collection(*Array(5) { mapOf("i" to it) })
        val params = AgentDataSearchParams.builder().collection(c).orderBy("i").pageSize(2).build()
        val first = agentData.search(params)
        // The total size counts all five records even though the page size is 2.
        assertEquals(5L, first.response().totalSize().get())
        var page = first
        val seen = page.items().map { it.id() }.toMutableList()
        while (page.hasNextPage()) {
            page = page.nextPage()
            seen += page.items().map { it.id() }
        }
        // Ordering by i makes the full page walk match creation order exactly.
        assertEquals(ids, seen)
        val second = agentDataAsync.search(params).get().nextPage().get()
        // The second page of two holds the records with i equal to 2 and 3.
        assertEquals(ids.subList(2, 4), second.items().map { it.id() })
    }
}
