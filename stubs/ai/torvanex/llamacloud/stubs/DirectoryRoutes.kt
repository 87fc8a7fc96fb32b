// Stand-in routes for directories: each directory is stored with the files added to it; a file
// uploaded into a directory is stored as the files routes store an upload, then added.
package ai.torvanex.llamacloud.stubs

import java.time.OffsetDateTime
import java.util.UUID

private typealias Entry = MutableMap<String, Any?>

class DirectoryRoutes(private val server: StandInServer) {
    // The stand-in serves one request at a time, so plain maps keep the order things were added in.
    private val directories = LinkedHashMap<String, Entry>()

    init {
        val path = "/api/v1/beta/directories"
        server.route("POST", path) { call -> Answer(200, answer(create(call.json()))) }
        server.route("GET", path) { call -> Answer(200, page(directories.values.map(::answer), call.query)) }
        server.route("GET", "$path/{}") { call -> Answer(200, answer(directory(call.params[0]))) }
        server.route("PATCH", "$path/{}") { call -> Answer(200, answer(directory(call.params[0]).apply { putAll(fields(call, "name", "description")) })) }
        server.route("DELETE", "$path/{}") { call -> directory(call.params[0]); directories.remove(call.params[0]); Answer(204) }
        server.route("POST", "$path/{}/files/upload") { call ->
            val part = Multipart.parse(call).firstOrNull { it.name == "file" } ?: throw IllegalArgumentException("`file` is required")
            Answer(200, add(call, files(call.params[0]).let { server.files.store(part.filename ?: "file", part.content) }, emptyMap()))
        }
        server.route("POST", "$path/{}/files") { call ->
            val body = call.json()
            Answer(200, add(call, files(call.params[0]).let { server.files.file(body["file_id"] as? String ?: throw IllegalArgumentException("`file_id` is required")) }, body))
        }
        server.route("GET", "$path/{}/files") { call -> Answer(200, page(files(call.params[0]).values.toList(), call.query)) }
        server.route("GET", "$path/{}/files/{}") { call -> Answer(200, file(call)) }
        server.route("PATCH", "$path/{}/files/{}") { call -> Answer(200, file(call).apply { putAll(fields(call, "name", "metadata")) }) }
        server.route("DELETE", "$path/{}/files/{}") { call -> file(call); files(call.params[0]).remove(call.params[1]); Answer(204) }
        // Any stored file is served here by its id, with no token and no check against the
        // `expires_at` given with its URL; a real presigned URL stops working once it expires.
        server.route("GET", "/storage/files/{}") { call -> Answer(200, server.files.text(call.params[0]).toByteArray()) }
    }

    private fun directory(id: String) = directories[id] ?: throw NotFound("Directory $id")

    @Suppress("UNCHECKED_CAST")
    private fun files(id: String) = directory(id)["files"] as MutableMap<String, Entry>

    private fun file(call: Call) = files(call.params[0])[call.params[1]] ?: throw NotFound("File ${call.params[1]} in directory")

    private fun answer(directory: Entry) = directory - "files" + ("file_count" to files(directory["id"] as String).size)

    private fun fields(call: Call, vararg names: String) = call.json().filterKeys { it in names }

    private fun create(body: Map<String, Any?>): Entry {
        val id = UUID.randomUUID().toString()
        return mutableMapOf(
            "id" to id, "name" to (body["name"] as? String ?: throw IllegalArgumentException("`name` is required")),
            "description" to body["description"], "type" to (body["type"] ?: "user"),
            "system_metadata" to (body["system_metadata"] ?: mapOf("created_at" to OffsetDateTime.now().toString())),
            "files" to LinkedHashMap<String, Entry>(),
        ).also { directories[id] = it }
    }

    /** Adds a stored file to the call's directory, named as asked or as the file is. */
    private fun add(call: Call, file: Map<String, Any?>, body: Map<String, Any?>): Entry {
        val id = UUID.randomUUID().toString()
        val url = mapOf("url" to "${call.baseUrl}/storage/files/${file["id"]}", "expires_at" to OffsetDateTime.now().plusHours(1).toString())
        return mutableMapOf(
            "id" to id, "directory_id" to call.params[0], "file_id" to file["id"], "name" to (body["name"] ?: file["name"]),
            "metadata" to body["metadata"], "presigned_url" to url,
        ).also { files(call.params[0])[id] = it }
    }
}
