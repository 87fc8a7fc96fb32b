// Stand-in routes for files: uploads kept in memory, served back through presigned URLs.
package ai.torvanex.llamacloud.stubs

import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class FileRoutes(server: StandInServer) {
    private val files = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val contents = ConcurrentHashMap<String, ByteArray>()
    private val presigned = ConcurrentHashMap<String, String>()

    init {
        server.open("/storage/")
        server.route("POST", "/api/v1/files") { call -> Answer(200, create(call)) }
        server.route("GET", "/api/v1/files") { call -> Answer(200, page(sorted(), call.query)) }
        server.route("POST", "/api/v1/files/query") { call -> Answer(200, page(query(call.json()), emptyMap())) }
        server.route("GET", "/api/v1/files/{}") { call -> Answer(200, file(call.params[0])) }
        server.route("DELETE", "/api/v1/files/{}") { call ->
            file(call.params[0])
            files.remove(call.params[0])
            contents.remove(call.params[0])
            Answer(204)
        }
        server.route("GET", "/api/v1/files/{}/content") { call ->
            file(call.params[0])
            val token = UUID.randomUUID().toString()
            presigned[token] = call.params[0]
            // The `expires_at` given here is never checked: the `/storage` route serves the token
            // for as long as the server runs, whereas a real presigned URL stops working once it
            // expires.
            Answer(200, mapOf("url" to "${call.baseUrl}/storage/$token", "expires_at" to OffsetDateTime.now().plusHours(1).toString()))
        }
        server.route("GET", "/storage/{}") { call ->
            Answer(200, contents[presigned[call.params[0]] ?: throw NotFound("Presigned URL")] ?: throw NotFound("File"))
        }
    }

    fun file(id: String) = files[id] ?: throw NotFound("File $id")

    private fun sorted() = files.values.sortedBy { it["created_at"] as String }

    private fun create(call: Call): Map<String, Any?> {
        val part = Multipart.parse(call).firstOrNull { it.name == "file" }
            ?: throw IllegalArgumentException("A multipart field `file` is required")
        return store(part.filename ?: "file", part.content)
    }

    /** Stores an upload as a new file, and gives the file as the API describes it. */
    fun store(name: String, content: ByteArray): Map<String, Any?> {
        val id = UUID.randomUUID().toString()
        contents[id] = content
        return mutableMapOf<String, Any?>(
            "id" to id,
            "name" to name,
            "file_size" to content.size,
            "file_type" to name.substringAfterLast('.', ""),
            "project_id" to "default",
            "permission_info" to mapOf("owner" to "api-key"),
            "resource_info" to mapOf("storage" to "memory", "size" to content.size),
            "created_at" to OffsetDateTime.now().toString(),
        ).also { files[id] = it }
    }

    /** The stored content of a file, as text. */
    fun text(id: String): String = String(contents[id] ?: throw NotFound("File $id"))

    @Suppress("UNCHECKED_CAST")
    private fun query(body: Map<String, Any?>): List<Map<String, Any?>> {
        val filter = body["filter"] as? Map<String, Any?> ?: emptyMap()
        val ids = filter["file_ids"] as? List<String>
        val name = filter["file_name"] as? String
        return sorted().filter { (ids == null || it["id"] in ids) && (name == null || it["name"] == name) }
    }
}

/** The page that starts at the offset given as `page_token`, of `page_size` items (all if not given). */
fun page(items: List<Map<String, Any?>>, query: Map<String, String>): Map<String, Any?> {
    val start = query["page_token"]?.toInt() ?: 0
    val end = minOf(items.size, start + (query["page_size"]?.toInt() ?: items.size))
    return mapOf(
        "items" to items.subList(minOf(start, end), end),
        "next_page_token" to end.takeIf { it < items.size }?.toString(),
        "total_size" to items.size,
    )
}
