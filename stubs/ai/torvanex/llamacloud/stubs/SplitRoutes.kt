// Stand-in routes for split jobs (and their beta form): a job cuts its file's text into pages at
// form feeds and gives each page the category whose name or description shares the most words with it.
package ai.torvanex.llamacloud.stubs

import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class SplitRoutes(private val server: StandInServer) {
    private val jobs = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    init {
        for (base in listOf("/api/v1/split", "/api/v1/beta/split")) {
            server.route("POST", base) { call -> Answer(200, create(call.json())) }
            server.route("GET", base) { call -> Answer(200, page(jobs.values.sortedBy { it["created_at"] as String }.map(::run), call.query)) }
            server.route("GET", "$base/{}") { call -> Answer(200, run(job(call.params[0]))) }
        }
        server.route("POST", "/api/v1/split/{}/cancel") { call ->
            Answer(200, job(call.params[0]).apply { if (this["status"] == "pending") this["status"] = "cancelled" })
        }
        server.route("DELETE", "/api/v1/split/{}") { call ->
            job(call.params[0])
            jobs.remove(call.params[0])
            Answer(200, mapOf("id" to call.params[0], "deleted" to true))
        }
    }

    private fun job(id: String) = jobs[id] ?: throw NotFound("Split job $id")

    @Suppress("UNCHECKED_CAST")
    private fun create(body: Map<String, Any?>): Map<String, Any?> {
        val fileId = body["file_id"] as? String ?: throw IllegalArgumentException("`file_id` is required")
        server.files.file(fileId)
        val configuration = body["configuration"] as? Map<String, Any?> ?: emptyMap()
        val categories = configuration["categories"] as? List<Map<String, Any?>>
        if (categories.isNullOrEmpty()) throw IllegalArgumentException("`configuration.categories` must name at least one category")
        val id = UUID.randomUUID().toString()
        return mutableMapOf(
            "id" to id,
            "status" to "pending",
            "file_id" to fileId,
            "categories" to categories,
            "splitting_strategy" to configuration["splitting_strategy"],
            "created_at" to OffsetDateTime.now().toString(),
        ).also { jobs[id] = it }
    }

    /** A pending job is done when it is first read: its result is computed from its file then. */
    @Suppress("UNCHECKED_CAST")
    private fun run(job: MutableMap<String, Any?>) = job.apply {
        if (this["status"] != "pending") return@apply
        val text = try {
            server.files.text(this["file_id"] as String)
        } catch (e: NotFound) {
            this["status"] = "failed"
            this["error_message"] = e.message
            return@apply
        }
        val allow = (this["splitting_strategy"] as? Map<String, Any?>)?.get("allow_uncategorized") ?: "include"
        val categories = (this["categories"] as List<Map<String, Any?>>).map {
            it["name"] as String to words("${it["name"]} ${it["description"] ?: ""}")
        }
        val segments = mutableListOf<MutableMap<String, Any>>()
        text.split('\u000c').forEachIndexed { index, page ->
            val pageWords = words(page)
            // A page goes to the category whose name and description share the most distinct words
            // with it, the first listed on a tie; the hosted service classifies with a model
            // instead. A page that shares no word is uncategorized, skipped under omit, or given
            // the first category under forbid.
            val (name, shared) = categories.map { (name, words) -> name to words.count { it in pageWords } }.maxBy { it.second }
            val category = if (shared > 0 || allow == "forbid") name else if (allow == "omit") return@forEachIndexed else "uncategorized"
            val last = segments.lastOrNull()
            if (last?.get("category") == category && (last["pages"] as List<*>).last() == index) {
                (last["pages"] as MutableList<Int>) += index + 1
            } else {
                segments += mutableMapOf("category" to category, "pages" to mutableListOf(index + 1))
            }
        }
        this["status"] = "completed"
        this["result"] = mapOf("segments" to segments)
    }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.toSet()
}
