// Stand-in routes for parsing: jobs kept in memory, whose results are computed from the text of the stored
// file (pages cut at form feeds, a line starting with `#` a heading, any other line a text). Not the real parser.
package ai.torvanex.llamacloud.stubs

import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ParsingRoutes(private val server: StandInServer) {
    private val jobs = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val fileIds = ConcurrentHashMap<String, String>()

    init {
        server.route("POST", "/api/v1/parsing") { call -> Answer(200, create(call.json())) }
        server.route("GET", "/api/v1/parsing") { call -> Answer(200, page(jobs.values.sortedBy { it["created_at"] as String }, call.query)) }
        server.route("GET", "/api/v1/parsing/versions") { Answer(200, mapOf("versions" to listOf("latest", "2026-01"))) }
        server.route("GET", "/api/v1/parsing/{}") { call -> Answer(200, get(call.params[0], call.query["expand"].orEmpty())) }
        server.route("POST", "/api/v1/parsing/{}/cancel") { call -> Answer(200, job(call.params[0]).apply { this["status"] = "CANCELLED" }) }
    }

    private fun job(id: String) = jobs[id] ?: throw NotFound("Job $id")

    private fun create(body: Map<String, Any?>): Map<String, Any?> {
        val fileId = body["file_id"] as? String ?: throw IllegalArgumentException("`file_id` is required")
        server.files.file(fileId)
        val id = UUID.randomUUID().toString()
        fileIds[id] = fileId
        return mutableMapOf<String, Any?>(
            "id" to id,
            "status" to "PENDING",
            "user_metadata" to body["user_metadata"],
            "created_at" to OffsetDateTime.now().toString(),
        ).also { jobs[id] = it }
    }

    /** The job, done on its first read unless it was cancelled, with the parts of its result that [expand] names. */
    private fun get(id: String, expand: String): Map<String, Any?> {
        val job = job(id)
        if (job["status"] == "PENDING") job["status"] = "SUCCESS"
        val result = mutableMapOf<String, Any?>("job" to job)
        if (job["status"] != "SUCCESS") return result
        val pages = server.files.text(fileIds.getValue(id)).split('\u000c').map { page -> page.lines().filter { it.isNotBlank() } }
        fun part(name: String, page: (Int, List<String>) -> Map<String, Any?>) {
            if (name in expand.split(",")) result[name] = mapOf("pages" to pages.mapIndexed { i, lines -> mapOf("page_number" to i + 1) + page(i, lines) })
        }
        part("text") { _, lines -> mapOf("text" to lines.joinToString("\n") { it.trimStart('#', ' ') }) }
        part("markdown") { _, lines -> mapOf("markdown" to lines.joinToString("\n")) }
        part("items") { _, lines -> mapOf("items" to lines.map(::item)) }
        part("metadata") { _, _ -> mapOf("success" to true) }
        return result
    }

    private fun item(line: String): Map<String, Any?> {
        val level = line.takeWhile { it == '#' }.length
        val value = line.drop(level).trim()
        return if (level > 0) mapOf("type" to "heading", "level" to level, "value" to value, "md" to line)
        else mapOf("type" to "text", "value" to value, "md" to line)
    }
}
