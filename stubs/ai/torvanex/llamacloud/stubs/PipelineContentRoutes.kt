// Stand-in routes for a pipeline's documents, files and data sources (kept in memory per pipeline, as sent)
// and for the page images of files. A document is cut into chunks at blank lines and ingested when synced;
// a file is ingested when added, failing if empty. The pages of a file are cut at form feeds; each page
// image is a small placeholder PNG drawn for it. Not the real service.
package ai.torvanex.llamacloud.stubs

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

@Suppress("UNCHECKED_CAST")
class PipelineContentRoutes(private val server: StandInServer) {
    private val stored = ConcurrentHashMap<String, LinkedHashMap<Any?, MutableMap<String, Any?>>>()

    init {
        val base = "/api/v1/pipelines/{}"
        val makers = mapOf("documents" to ::document, "files" to ::file, "data-sources" to ::dataSource)
        for ((resource, make) in makers) {
            for (method in if (resource == "documents") listOf("POST", "PUT") else listOf("PUT")) {
                server.route(method, "$base/$resource") { call ->
                    val items = items(call, resource)
                    Answer(200, list(call).map { make(call.params[0], it).also { item -> items[item["key"]] = item } })
                }
            }
            server.route("GET", "$base/$resource") { call ->
                val items = items(call, resource).values.toList()
                Answer(200, if (resource == "data-sources") items else page(items, call.query))
            }
            server.route("GET", "$base/$resource/status-counts") { call ->
                val statuses = items(call, resource).values.map { it["status"] }
                Answer(200, mapOf("counts" to statuses.groupingBy { it }.eachCount(), "total_count" to statuses.size))
            }
            server.route("GET", "$base/$resource/{}") { call -> Answer(200, item(call, resource)) }
            server.route("GET", "$base/$resource/{}/status") { call -> Answer(200, mapOf("status" to item(call, resource)["status"])) }
            server.route("PUT", "$base/$resource/{}") { call ->
                Answer(200, item(call, resource).apply { putAll(call.json().filterKeys { it == "custom_metadata" || it == "sync_interval" }) })
            }
            server.route("DELETE", "$base/$resource/{}") { call ->
                items(call, resource).remove(item(call, resource)["key"])
                if (resource == "documents") nodesWithout(call, call.params[1])
                Answer(204)
            }
            server.route("POST", "$base/$resource/{}/sync") { call ->
                val item = item(call, resource).apply { put("status", "SUCCESS") }
                if (resource == "documents") {
                    nodesWithout(call, item["id"]) += chunks(item).map { mapOf("id" to it["id_"], "text" to it["text"], "metadata" to it["extra_info"], "document_id" to item["id"]) }
                }
                Answer(200, if (resource == "documents") mapOf("document_id" to item["id"], "status" to "SUCCESS") else server.pipelines.pipeline(call.params[0]))
            }
        }
        server.route("GET", "$base/documents/{}/chunks") { call -> Answer(200, chunks(item(call, "documents"))) }
        for (kind in listOf("page_screenshots", "page_figures")) {
            server.route("GET", "/api/v1/files/{}/$kind") { call -> Answer(200, pages(call.params[0]).indices.map { image(call.params[0], kind, it, false) }) }
        }
        server.route("GET", "/api/v1/files/{}/page_screenshots/{}") { call -> Answer(200, image(call.params[0], "page_screenshots", index(call), true)) }
        server.route("GET", "/api/v1/files/{}/page_figures/{}/{}") { call ->
            val figure = image(call.params[0], "page_figures", index(call), true)
            if (figure["figure_name"] != call.params[2]) throw NotFound("Figure ${call.params[2]}")
            Answer(200, figure)
        }
    }

    private fun list(call: Call) = StandInServer.mapper.readValue(call.body, List::class.java) as List<Map<String, Any?>>

    /** The documents, files or data sources of the pipeline that the call names, by their ids. */
    private fun items(call: Call, resource: String) = stored.getOrPut("${server.pipelines.pipeline(call.params[0])["id"]}/$resource") { LinkedHashMap() }

    private fun item(call: Call, resource: String) = items(call, resource)[call.params[1]] ?: throw NotFound("$resource ${call.params[1]}")

    /** The pipeline's nodes, once those of the document are dropped. */
    private fun nodesWithout(call: Call, documentId: Any?) = server.pipelines.nodes(call.params[0]).apply { removeAll { it["document_id"] == documentId } }

    private fun required(body: Map<String, Any?>, key: String) = body[key] as? String ?: throw IllegalArgumentException("`$key` is required")

    private fun document(pipelineId: String, body: Map<String, Any?>): MutableMap<String, Any?> {
        required(body, "text")
        val id = body["id"] as? String ?: UUID.randomUUID().toString()
        return (body + mapOf("id" to id, "key" to id, "status" to "NOT_STARTED", "status_metadata" to mapOf("pipeline_id" to pipelineId))).toMutableMap()
    }

    /** A file added to a pipeline, ingested at once: an empty one fails. */
    private fun file(pipelineId: String, body: Map<String, Any?>): MutableMap<String, Any?> {
        val file = server.files.file(required(body, "file_id"))
        return (file.filterKeys { it in listOf("name", "permission_info", "resource_info", "created_at") } + mapOf(
            "id" to UUID.randomUUID().toString(), "key" to file["id"], "pipeline_id" to pipelineId, "file_id" to file["id"], "custom_metadata" to body["custom_metadata"],
            "status" to if (file["file_size"] == 0) "ERROR" else "SUCCESS", "config_hash" to mapOf("pipeline_id" to pipelineId),
        )).toMutableMap()
    }

    private fun dataSource(pipelineId: String, body: Map<String, Any?>) =
        (body + mapOf("id" to UUID.randomUUID().toString(), "key" to required(body, "data_source_id"), "pipeline_id" to pipelineId, "status" to "NOT_STARTED")).toMutableMap()

    /** The document's text cut at blank lines, each chunk with its offsets in the text. */
    private fun chunks(document: Map<String, Any?>): List<Map<String, Any?>> {
        var start = 0
        return (document["text"] as String).split("\n\n").mapIndexedNotNull { i, part ->
            val offset = start.also { start += part.length + 2 }
            if (part.isBlank()) return@mapIndexedNotNull null
            mapOf(
                "id_" to "${document["id"]}-$i", "text" to part, "start_char_idx" to offset, "end_char_idx" to offset + part.length,
                "extra_info" to (document["metadata"] ?: emptyMap<String, Any?>()), "relationships" to mapOf("SOURCE" to mapOf("node_id" to document["id"])),
            )
        }
    }

    private fun pages(fileId: String) = server.files.text(fileId).split('\u000c')

    private fun index(call: Call) = call.params[1].toIntOrNull()?.takeIf { it in pages(call.params[0]).indices } ?: throw NotFound("Page ${call.params[1]}")

    /** A page's screenshot or figure: a grey PNG as wide as 8 pixels a page number, a figure half as high. */
    private fun image(fileId: String, kind: String, page: Int, withImage: Boolean): Map<String, Any?> {
        val image = BufferedImage(8 * (page + 1), if (kind == "page_figures") 4 else 8, BufferedImage.TYPE_BYTE_GRAY)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        val figure = if (kind == "page_figures") mapOf("figure_name" to "figure_${page + 1}") else emptyMap()
        return mapOf("file_id" to fileId, "page_index" to page, "image_size" to png.size, "image" to png.takeIf { withImage }).filterValues { it != null } + figure
    }
}
