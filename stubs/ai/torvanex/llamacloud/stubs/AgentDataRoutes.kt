// Stand-in routes for agent data: records kept in memory per collection; search, aggregate and
// delete by query run the filter they are sent over the stored records.
package ai.torvanex.llamacloud.stubs

import java.time.OffsetDateTime
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class AgentDataRoutes(server: StandInServer) {
    // The server answers on one dispatcher thread, so a plain map in insertion order will do.
    private val records = LinkedHashMap<String, MutableMap<String, Any?>>()

    init {
        val base = "/api/v1/beta/agent-data"
        server.route("POST", base) { call ->
            val id = UUID.randomUUID().toString()
            Answer(200, save(mutableMapOf("id" to id, "collection" to collection(call.json()), "created_at" to now()), call))
        }
        server.route("POST", "$base/search") { call ->
            val body = call.json()
            Answer(200, page(sorted(match(body), body["order_by"] as String?), pageQuery(body)))
        }
        server.route("POST", "$base/aggregate") { call ->
            val body = call.json()
            val fields = body["group_by"] as? List<String> ?: emptyList()
            val groups = match(body).groupBy { record -> fields.associateWith { field(record, it) } }
            Answer(200, page(groups.map { (key, items) -> mapOf("group_key" to key, "count" to items.size) }, pageQuery(body)))
        }
        server.route("POST", "$base/delete") { call ->
            val matched = match(call.json())
            matched.forEach { records.remove(it["id"]) }
            Answer(200, mapOf("deleted_count" to matched.size))
        }
        server.route("GET", "$base/{}") { call -> Answer(200, record(call.params[0])) }
        server.route("PUT", "$base/{}") { call -> Answer(200, save(record(call.params[0]), call)) }
        server.route("DELETE", "$base/{}") { call ->
            record(call.params[0])
            records.remove(call.params[0])
            Answer(200, mapOf("id" to call.params[0], "deleted" to true))
        }
    }

    private fun record(id: String) = records[id] ?: throw NotFound("Agent data $id")

    private fun now() = OffsetDateTime.now().toString()

    private fun collection(body: Map<String, Any?>) = body["collection"] ?: "default"

    private fun save(record: MutableMap<String, Any?>, call: Call): Map<String, Any?> {
        record["data"] = call.json()["data"] as? Map<*, *> ?: throw IllegalArgumentException("An object `data` is required")
        record["updated_at"] = now()
        records[record["id"] as String] = record
        return record
    }

    private fun field(record: Map<String, Any?>, name: String) = (record["data"] as Map<String, Any?>)[name]

    /** The records of the body's collection whose data meets every condition of its filter. */
    private fun match(body: Map<String, Any?>): List<Map<String, Any?>> {
        val filter = body["filter"] as? Map<String, Any?> ?: emptyMap()
        return records.values.filter { record ->
            record["collection"] == collection(body) &&
                filter.all { (name, condition) -> meets(field(record, name), condition) }
        }
    }

    /** A plain condition is met by an equal value; an object of operators, when each of them holds. */
    private fun meets(value: Any?, condition: Any?): Boolean =
        (condition as? Map<String, Any?> ?: mapOf("eq" to condition)).all { (operator, operand) ->
            when (operator) {
                "eq" -> compare(value, operand) == 0
                "gt" -> (compare(value, operand) ?: 0) > 0
                "gte" -> (compare(value, operand) ?: -1) >= 0
                "lt" -> (compare(value, operand) ?: 0) < 0
                "lte" -> (compare(value, operand) ?: 1) <= 0
                "includes" -> (operand as List<*>).any { compare(value, it) == 0 }
                else -> throw IllegalArgumentException("Unknown filter operator `$operator`")
            }
        }

    /** Numbers compare by value, strings in order; other values are only equal or not (null). */
    private fun compare(a: Any?, b: Any?): Int? =
        when {
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is String && b is String -> a.compareTo(b)
            else -> if (a == b) 0 else null
        }

    /** Sorts by `order_by`: data fields, comma-separated, each optionally followed by `desc`. */
    private fun sorted(items: List<Map<String, Any?>>, orderBy: String?): List<Map<String, Any?>> {
        val keys = orderBy?.split(",")?.map { it.trim().split(Regex("\\s+")) } ?: return items
        return items.sortedWith { a, b ->
            keys.asSequence().map { key ->
                (compare(field(a, key[0]), field(b, key[0])) ?: 0) * if (key.getOrNull(1).equals("desc", true)) -1 else 1
            }.firstOrNull { it != 0 } ?: 0
        }
    }

    private fun pageQuery(body: Map<String, Any?>) =
        body.filterKeys { it.startsWith("page_") }.filterValues { it != null }.mapValues { it.value.toString() }
}
