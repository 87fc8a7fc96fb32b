// Stand-in routes for classifications and classifier jobs, kept in memory. In place of a model, a
// file's type is the rule whose description shares the most words with the stored file's text.
package ai.torvanex.llamacloud.stubs

import java.util.UUID

@Suppress("UNCHECKED_CAST")
class ClassifyRoutes(private val server: StandInServer) {
    private val classifications = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val jobs = LinkedHashMap<String, MutableMap<String, Any?>>()

    init {
        server.route("POST", "/api/v1/classify") { call ->
            val body = call.json()
            val fileId = body["file_id"] as? String ?: throw IllegalArgumentException("`file_id` is required")
            Answer(200, store(classifications, listOf(fileId), "file_id" to fileId, "rules" to rules((body["configuration"] as? Map<String, Any?>)?.get("rules"))))
        }
        server.route("GET", "/api/v1/classify") { call -> Answer(200, page(classifications.values.toList(), call.query)) }
        server.route("GET", "/api/v1/classify/{}") { call ->
            Answer(200, find(classifications, call).apply {
                if (this["status"] == "PENDING") this += mapOf("status" to "SUCCESS", "result" to classify(this["file_id"] as String, this["rules"]))
            })
        }
        server.route("POST", "/api/v1/classify/{}/cancel") { call ->
            Answer(200, find(classifications, call).apply { if (this["status"] == "PENDING") this["status"] = "CANCELLED" })
        }
        server.route("POST", "/api/v1/classifier/jobs") { call ->
            val body = call.json()
            val fileIds = (body["file_ids"] as? List<String>)?.ifEmpty { null } ?: throw IllegalArgumentException("`file_ids` is required")
            Answer(200, store(jobs, fileIds, "file_ids" to fileIds, "rules" to rules(body["rules"])))
        }
        server.route("GET", "/api/v1/classifier/jobs") { call -> Answer(200, page(jobs.values.toList(), call.query)) }
        // A job is done once it is looked at.
        server.route("GET", "/api/v1/classifier/jobs/{}") { call -> Answer(200, find(jobs, call).apply { this["status"] = "SUCCESS" }) }
        server.route("GET", "/api/v1/classifier/jobs/{}/results") { call ->
            val job = find(jobs, call).apply { this["status"] = "SUCCESS" }
            Answer(200, mapOf("items" to (job["file_ids"] as List<String>).map { mapOf("file_id" to it) + classify(it, job["rules"]) }))
        }
    }

    private fun store(into: MutableMap<String, MutableMap<String, Any?>>, fileIds: List<String>, vararg fields: Pair<String, Any?>): Map<String, Any?> {
        fileIds.forEach { server.files.file(it) }
        val id = UUID.randomUUID().toString()
        return mutableMapOf("id" to id, "status" to "PENDING", *fields).also { into[id] = it }
    }

    private fun find(from: Map<String, MutableMap<String, Any?>>, call: Call) = from[call.params[0]] ?: throw NotFound("Job ${call.params[0]}")

    private fun rules(rules: Any?) = (rules as? List<Map<String, Any?>>)?.takeIf { it.isNotEmpty() && it.all { rule -> rule["description"] is String } }
        ?: throw IllegalArgumentException("At least one rule, each with a type and a description, is required")

    /** The rule sharing the most words with the file's text; its confidence is the share of its description's words found. */
    private fun classify(fileId: String, rules: Any?): Map<String, Any?> {
        val text = words(server.files.text(fileId))
        val (rule, described) = (rules as List<Map<String, Any?>>).map { it to words(it["description"] as String) }.maxBy { it.second.count(text::contains) }
        return mapOf("type" to rule["type"], "confidence" to described.count(text::contains).toDouble() / described.size.coerceAtLeast(1))
    }

    private fun words(text: String) = text.lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }.toSet()
}
