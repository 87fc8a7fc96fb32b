// Stand-in routes for batches and projects: a batch runs one job per file at once, in memory;
// the projects are those the store starts with.
package ai.torvanex.llamacloud.stubs

import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BatchRoutes(server: StandInServer) {
    private val batches = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val projects = listOf(mapOf("id" to "default", "name" to "Default", "organization_id" to "default", "is_default" to true))

    init {
        server.route("POST", "/api/v1/batches") { call -> Answer(200, create(server, call.json())) }
        server.route("GET", "/api/v1/batches") { call ->
            Answer(200, page(batches.values.sortedBy { it["created_at"] as String }.map(::summary), call.query))
        }
        server.route("GET", "/api/v1/batches/{}") { call -> Answer(200, summary(batch(call.params[0]))) }
        server.route("POST", "/api/v1/batches/{}/cancel") { call ->
            val batch = batch(call.params[0])
            batch["status"] = "cancelled"
            Answer(200, batch)
        }
        server.route("GET", "/api/v2/projects") { call -> Answer(200, page(projects, call.query)) }
        server.route("GET", "/api/v2/projects/{}") { call ->
            Answer(200, projects.firstOrNull { it["id"] == call.params[0] } ?: throw NotFound("Project ${call.params[0]}"))
        }
    }

    private fun batch(id: String) = batches[id] ?: throw NotFound("Batch $id")

    /** Runs the job on each file that the store holds; a file it does not hold fails. */
    @Suppress("UNCHECKED_CAST")
    private fun create(server: StandInServer, body: Map<String, Any?>): Map<String, Any?> {
        val fileIds = body["file_ids"] as? List<String> ?: emptyList()
        require(fileIds.isNotEmpty()) { "`file_ids` must name at least one file" }
        val jobType = body["job_type"] as? String ?: "parse"
        val results = fileIds.map { fileId ->
            val found = runCatching { server.files.file(fileId) }.isSuccess
            mapOf(
                "file_id" to fileId,
                "status" to if (found) "completed" else "failed",
                "job_reference" to if (found) mapOf("id" to UUID.randomUUID().toString(), "type" to jobType) else null,
            )
        }
        val id = UUID.randomUUID().toString()
        val failed = results.count { it["status"] == "failed" }
        return mutableMapOf<String, Any?>(
            "id" to id,
            "status" to if (failed == results.size) "failed" else "completed",
            "job_type" to jobType,
            "results" to results,
            "created_at" to OffsetDateTime.now().toString(),
        ).also { batches[id] = it }
    }

    @Suppress("UNCHECKED_CAST")
    private fun summary(batch: Map<String, Any?>): Map<String, Any?> {
        val results = batch["results"] as List<Map<String, Any?>>
        return batch - "results" + mapOf(
            "total_items" to results.size,
            "completed_items" to results.count { it["status"] == "completed" },
            "failed_items" to results.count { it["status"] == "failed" },
        )
    }
}
