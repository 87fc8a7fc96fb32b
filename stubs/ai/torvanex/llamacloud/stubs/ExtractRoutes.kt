// Stand-in routes for extraction jobs and schemas: a job fills each property of its data schema from a
// `property: value` line of its file's text; a schema is generated from such lines or from a prompt
// naming the fields, and checked by looking at its properties.
package ai.torvanex.llamacloud.stubs

import java.time.OffsetDateTime
import java.util.Collections
import java.util.UUID

class ExtractRoutes(private val server: StandInServer) {
    private val jobs = Collections.synchronizedMap(LinkedHashMap<String, MutableMap<String, Any?>>())

    init {
        val base = "/api/v1/extract"
        server.route("POST", base) { call -> Answer(200, create(call.json())) }
        server.route("GET", base) { call -> Answer(200, page(synchronized(jobs) { jobs.values.toList() }.map(::run), call.query)) }
        server.route("GET", "$base/{}") { call -> Answer(200, run(job(call.params[0]))) }
        server.route("DELETE", "$base/{}") { call ->
            job(call.params[0])
            jobs.remove(call.params[0])
            Answer(200, mapOf("id" to call.params[0], "deleted" to true))
        }
        server.route("POST", "$base/{}/cancel") { call ->
            Answer(200, job(call.params[0]).apply { if (this["status"] == "pending") this["status"] = "cancelled" })
        }
        server.route("POST", "$base/schema/generate") { call -> Answer(200, generate(call.json())) }
        server.route("POST", "$base/schema/validate") { call -> Answer(200, validate(call.json()["data_schema"])) }
    }

    private fun job(id: String) = jobs[id] ?: throw NotFound("Extraction job $id")

    @Suppress("UNCHECKED_CAST")
    private fun create(body: Map<String, Any?>): Map<String, Any?> {
        val fileId = body["file_id"] as? String ?: throw IllegalArgumentException("`file_id` is required")
        server.files.file(fileId)
        val configuration = body["configuration"] as? Map<String, Any?> ?: throw IllegalArgumentException("`configuration` is required")
        if (configuration["data_schema"] !is Map<*, *>) throw IllegalArgumentException("`configuration.data_schema` must be an object")
        val id = UUID.randomUUID().toString()
        return mutableMapOf<String, Any?>(
            "id" to id,
            "status" to "pending",
            "file_id" to fileId,
            "configuration" to configuration,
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
        val configuration = this["configuration"] as Map<String, Any?>
        val properties = (configuration["data_schema"] as Map<String, Any?>)["properties"] as? Map<String, Map<String, Any?>> ?: emptyMap()
        val pages = text.split('\u000c')
        val target = configuration["extraction_target"] ?: "per_doc"
        val units = when (target) {
            "per_page" -> pages
            "per_table_row" -> text.split(Regex("\\n\\s*\\n")).filter { it.isNotBlank() }
            else -> listOf(text)
        }.map { fill(it, properties) }
        val filled = units.sumOf { (values, _) -> values.values.count { it != null } }
        val numbered = units.mapIndexed { i, (_, found) -> found + ((if (target == "per_page") "page_number" else "row_number") to i + 1) }
        this["status"] = "completed"
        this["extract_result"] = if (target == "per_doc") units.single().first else units.map { it.first }
        this["metadata"] = mapOf(
            "field_metadata" to when (target) {
                "per_page" -> mapOf("page_metadata" to numbered)
                "per_table_row" -> mapOf("row_metadata" to numbered)
                else -> mapOf("document_metadata" to units.single().second)
            },
            "job_metadata" to mapOf("num_pages" to pages.size, "usage" to mapOf("num_fields_filled" to filled)),
        )
        this["usage"] = mapOf("num_pages_extracted" to pages.size)
    }

    /** Each property's value, from the first `property: value` line that names it, and the line it was found on. */
    private fun fill(text: String, properties: Map<String, Map<String, Any?>>): Pair<Map<String, Any?>, Map<String, Any?>> {
        val lines = lines(text)
        val values = LinkedHashMap<String, Any?>()
        val found = LinkedHashMap<String, Any?>()
        for ((name, property) in properties) {
            val line = lines.firstOrNull { it.second == name.lowercase() }
            values[name] = line?.let { convert(it.third, property["type"]) }
            line?.let { found[name] = mapOf("line" to it.first, "text" to "${it.second}: ${it.third}") }
        }
        return values to found
    }

    /** The `name: value` lines of a text, as (line number, name in snake case, value). */
    private fun lines(text: String) = text.split('\n', '\u000c').mapIndexedNotNull { i, line ->
        Regex("""^\s*([\p{L}\p{N} _]+?)\s*:\s*(.+?)\s*$""").matchEntire(line)?.let {
            Triple(i + 1, it.groupValues[1].lowercase().replace(' ', '_'), it.groupValues[2])
        }
    }

    private fun convert(value: String, type: Any?): Any? =
        when (type) {
            "integer" -> value.toLongOrNull()
            "number" -> value.toDoubleOrNull()
            "boolean" -> value.lowercase().toBooleanStrictOrNull()
            else -> value
        }

    private fun typeOf(value: String) =
        when {
            value.toLongOrNull() != null -> "integer"
            value.toDoubleOrNull() != null -> "number"
            value.lowercase().toBooleanStrictOrNull() != null -> "boolean"
            else -> "string"
        }

    /** A schema with a string property for each field the prompt names (split at commas), and one for each `name: value` line of the file. */
    private fun generate(body: Map<String, Any?>): Map<String, Any?> {
        val prompt = body["prompt"] as? String
        val fileId = body["file_id"] as? String
        if (prompt == null && fileId == null) throw IllegalArgumentException("`prompt` or `file_id` is required")
        val properties = LinkedHashMap<String, Any?>()
        prompt?.split(',')?.map { it.trim().lowercase().replace(Regex("\\s+"), "_") }?.filter { it.isNotEmpty() }?.forEach { properties[it] = mapOf("type" to "string") }
        fileId?.let { lines(server.files.text(it)).forEach { (_, name, value) -> properties.putIfAbsent(name, mapOf("type" to typeOf(value))) } }
        val name = prompt ?: server.files.file(fileId!!)["name"]
        val schema = mapOf("type" to "object", "properties" to properties)
        return mapOf("name" to "Schema for $name", "parameters" to mapOf("product_type" to "extract_v2", "data_schema" to schema))
    }

    /** A schema that is not of an object is refused; otherwise what is wrong with its properties is listed. */
    private fun validate(schema: Any?): Map<String, Any?> {
        if (schema !is Map<*, *> || (schema["type"] ?: "object") != "object") throw IllegalArgumentException("`data_schema` must be the schema of an object")
        val properties = schema["properties"] as? Map<*, *>
        val errors = mutableListOf<String>()
        if (properties == null) errors += "`properties` must be an object naming the fields"
        properties?.forEach { (name, property) ->
            val type = (property as? Map<*, *>)?.get("type")
            if (type !in TYPES) errors += "`$name` has an unknown type: $type"
        }
        (schema["required"] as? List<*>)?.filter { properties == null || it !in properties }?.forEach { errors += "`$it` is required but is not a property" }
        return mapOf("valid" to errors.isEmpty(), "errors" to errors, "data_schema" to schema)
    }

    private companion object {
        val TYPES = setOf("string", "number", "integer", "boolean", "object", "array")
    }
}
