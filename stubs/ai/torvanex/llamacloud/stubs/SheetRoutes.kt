// Stand-in routes for spreadsheet jobs (root and beta): a job reads the stored file as CSV, each
// run of non-blank lines one region (table), and serves a region's rows behind a URL.
package ai.torvanex.llamacloud.stubs

import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class SheetRoutes(server: StandInServer) {
    private val jobs = ConcurrentHashMap<String, Map<String, Any?>>()
    private val tables = ConcurrentHashMap<String, Map<String, List<String>>>()

    init {
        for (prefix in listOf("/api/v1/sheets/jobs", "/api/v1/beta/sheets/jobs")) {
            server.route("POST", prefix) { call -> Answer(200, create(server, call.json())) }
            server.route("GET", prefix) { call -> Answer(200, page(jobs.values.sortedBy { it["created_at"] as String }, call.query)) }
            server.route("GET", "$prefix/{}") { call -> Answer(200, job(call.params[0])) }
            server.route("DELETE", "$prefix/{}") { call ->
                job(call.params[0])
                jobs.remove(call.params[0])
                Answer(200, mapOf("id" to call.params[0], "deleted" to true))
            }
            server.route("GET", "$prefix/{}/regions/{}/result") { call ->
                rows(call.params[0], call.params[1])
                val url = "${call.baseUrl}/storage/sheets/${call.params[0]}/${call.params[1]}"
                Answer(200, mapOf("url" to url, "expires_at" to OffsetDateTime.now().plusHours(1).toString()))
            }
        }
        server.route("GET", "/storage/sheets/{}/{}") { call ->
            Answer(200, rows(call.params[0], call.params[1]).joinToString("\n").toByteArray())
        }
    }

    private fun job(id: String) = jobs[id] ?: throw NotFound("Sheets job $id")

    private fun rows(jobId: String, regionId: String) =
        job(jobId).let { tables[jobId]!![regionId] } ?: throw NotFound("Region $regionId of job $jobId")

    private fun create(server: StandInServer, body: Map<String, Any?>): Map<String, Any?> {
        val fileId = body["file_id"] as? String ?: throw IllegalArgumentException("`file_id` is required")
        val lines = server.files.text(fileId).removeSuffix("\n").removeSuffix("\r").lines()
        val regions = mutableMapOf<String, List<String>>()
        val described = mutableListOf<Map<String, Any?>>()
        var start = 0
        // A region is a run of non-blank lines of the file's text, read as comma-separated rows,
        // all on one sheet named Sheet1. The lines "a,b", "1,2", "", "x" give region-1 at A1:B2
        // with 2 rows and region-2 at A4:A4 with 1. The hosted service reads the spreadsheet file
        // itself.
        while (start < lines.size) {
            if (lines[start].isBlank()) { start++; continue }
            val end = (start until lines.size).firstOrNull { lines[it].isBlank() } ?: lines.size
            val id = "region-${regions.size + 1}"
            regions[id] = lines.subList(start, end)
            val columns = regions[id]!!.maxOf { it.split(',').size }
            described += mapOf(
                "region_id" to id,
                "sheet_name" to "Sheet1",
                "location" to "A${start + 1}:${'A' + columns - 1}$end",
                "row_count" to end - start,
            )
            start = end
        }
        val id = UUID.randomUUID().toString()
        val now = OffsetDateTime.now().toString()
        tables[id] = regions
        return mapOf(
            "id" to id,
            "status" to "success",
            "file_id" to fileId,
            "file" to server.files.file(fileId),
            "config" to body["config"],
            "parameters" to body["parameters"],
            "regions" to described,
            "worksheet_metadata" to listOf(
                mapOf("sheet_name" to "Sheet1", "row_count" to lines.size, "column_count" to lines.maxOf { it.split(',').size }),
            ),
            "errors" to emptyList<String>(),
            "metadata_state_transitions" to mapOf("pending" to now, "success" to now),
            "created_at" to now,
        ).also { jobs[id] = it }
    }
}
