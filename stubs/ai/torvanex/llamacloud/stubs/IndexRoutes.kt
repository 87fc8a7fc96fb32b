// Stand-in routes for indexes and retrieval over them: an index keeps the stored text of its files
// from its last sync; retrieve ranks that text's passages by how many query words each holds, and
// find, grep and read answer from the same text. Not the real service.
package ai.torvanex.llamacloud.stubs

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class IndexRoutes(private val server: StandInServer) {
    private val indexes = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val texts = ConcurrentHashMap<String, Map<String, String>>()

    init {
        server.route("POST", "/api/v1/beta/indexes") { call -> Answer(200, create(call.json())) }
        server.route("GET", "/api/v1/beta/indexes") { call -> Answer(200, page(indexes.values.sortedBy { it["created"] as Long }, call.query)) }
        server.route("GET", "/api/v1/beta/indexes/{}") { call -> Answer(200, index(call.params[0])) }
        server.route("DELETE", "/api/v1/beta/indexes/{}") { call ->
            index(call.params[0])
            indexes.remove(call.params[0])
            texts.remove(call.params[0])
            Answer(204)
        }
        server.route("POST", "/api/v1/beta/indexes/{}/sync") { call -> Answer(200, sync(call.params[0])) }
        server.route("POST", "/api/v1/beta/retrieval/retrieve") { call -> Answer(200, retrieve(call.json())) }
        server.route("GET", "/api/v1/beta/retrieval/find") { call ->
            val glob = Regex(Regex.escape(call.query["pattern"].orEmpty()).replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"))
            val found = files(call.query).filter { glob.matches(it["file_name"] as String) }
            Answer(200, page(found, call.query))
        }
        server.route("GET", "/api/v1/beta/retrieval/grep") { call ->
            val regex = Regex(call.query["pattern"].orEmpty())
            val lines = files(call.query).flatMap { file ->
                (file["text"] as String).lines().withIndex().filter { regex.containsMatchIn(it.value) }.map {
                    mapOf("file_id" to file["file_id"], "file_name" to file["file_name"], "line_number" to it.index + 1, "line" to it.value)
                }
            }
            Answer(200, page(lines, call.query))
        }
        server.route("GET", "/api/v1/beta/retrieval/read") { call -> Answer(200, read(call.query)) }
    }

    private fun index(id: String) = indexes[id] ?: throw NotFound("Index $id")

    @Suppress("UNCHECKED_CAST")
    private fun create(body: Map<String, Any?>): Map<String, Any?> {
        val name = body["name"] as? String ?: throw IllegalArgumentException("`name` is required")
        val fileIds = body["file_ids"] as? List<String> ?: emptyList()
        fileIds.forEach { server.files.file(it) }
        val id = UUID.randomUUID().toString()
        return mutableMapOf<String, Any?>(
            "id" to id, "name" to name, "status" to "created", "file_ids" to fileIds,
            "metadata" to mapOf("file_count" to 0, "line_count" to 0), "created" to System.nanoTime(),
        ).also { indexes[id] = it }
    }

    @Suppress("UNCHECKED_CAST")
    private fun sync(id: String): Map<String, Any?> {
        val index = index(id)
        val text = (index["file_ids"] as List<String>).associateWith { server.files.text(it) }
        texts[id] = text
        index["status"] = "synced"
        index["metadata"] = mapOf("file_count" to text.size, "line_count" to text.values.sumOf { it.lines().size })
        return index
    }

    /** The files an index holds, with their names and text. */
    private fun files(query: Map<String, Any?>): List<Map<String, Any?>> {
        val id = query["index_id"] as? String ?: throw IllegalArgumentException("`index_id` is required")
        index(id)
        return texts[id].orEmpty().map { (fileId, text) ->
            mapOf("file_id" to fileId, "file_name" to server.files.file(fileId)["name"], "text" to text)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun retrieve(body: Map<String, Any?>): Map<String, Any?> {
        val words = (body["query"] as? String ?: throw IllegalArgumentException("`query` is required"))
            .lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }.toSet()
        val wanted = ((body["static_filters"] as? Map<String, Any?>)?.get("parsed_directory_file_id") as? Map<String, Any?>)
            ?.get("value")?.let { it as? List<String> ?: listOf(it as String) }
        val results = files(body).filter { wanted == null || it["file_id"] in wanted }.flatMap { file ->
            (file["text"] as String).split(Regex("\\n\\s*\\n")).map { it.trim() }.withIndex().map { (i, passage) ->
                val score = passage.lowercase().split(Regex("\\W+")).toSet().count { it in words }
                mapOf(
                    "text" to passage, "score" to score.toDouble(),
                    "metadata" to mapOf("passage" to i),
                    "static_fields" to mapOf(
                        "parsed_directory_file_id" to file["file_id"], "file_name" to file["file_name"], "attachments" to emptyList<Any>(),
                    ),
                )
            }
        }
        val top = results.filter { (it["score"] as Double) > 0 }.sortedByDescending { it["score"] as Double }
        return mapOf("results" to top.take((body["top_k"] as? Int) ?: 5))
    }

    private fun read(query: Map<String, String>): Map<String, Any?> {
        val fileId = query["file_id"] ?: throw IllegalArgumentException("`file_id` is required")
        val file = files(query).firstOrNull { it["file_id"] == fileId } ?: throw NotFound("File $fileId in the index")
        val lines = (file["text"] as String).lines()
        val start = query["start_line"]?.toInt() ?: 1
        val end = minOf(query["end_line"]?.toInt() ?: lines.size, lines.size)
        return mapOf(
            "file_id" to fileId, "content" to lines.subList((start - 1).coerceIn(0, end), end).joinToString("\n"),
            "start_line" to start, "end_line" to end, "total_lines" to lines.size,
        )
    }
}
