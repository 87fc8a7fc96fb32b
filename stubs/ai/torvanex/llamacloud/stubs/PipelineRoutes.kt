// Stand-in routes for pipelines: kept in memory as sent, upsert creating or replacing the pipeline of
// the same name. A pipeline's ingestion status and retrieval are computed from the nodes it holds
// (text, metadata and a status each): a query is answered by the nodes sharing the most words with it.
package ai.torvanex.llamacloud.stubs

import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

@Suppress("UNCHECKED_CAST")
class PipelineRoutes(server: StandInServer) {
    private val pipelines = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val nodes = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    init {
        val base = "/api/v1/pipelines"
        server.route("POST", base) { call -> Answer(200, save(null, call.json())) }
        server.route("PUT", base) { call ->
            val body = call.json()
            Answer(200, save(pipelines.values.find { it["name"] == body["name"] }, body, replace = true))
        }
        server.route("GET", base) { call ->
            val filters = mapOf("project_id" to "project_id", "pipeline_name" to "name")
            Answer(200, pipelines.values.sortedBy { it["created_at"] as String }.filter { p -> filters.all { (q, f) -> call.query[q] in listOf(null, p[f]) } })
        }
        server.route("GET", "$base/{}") { call -> Answer(200, pipeline(call.params[0])) }
        server.route("PUT", "$base/{}") { call -> Answer(200, save(pipeline(call.params[0]), call.json())) }
        server.route("DELETE", "$base/{}") { call ->
            pipeline(call.params[0])
            pipelines.remove(call.params[0])
            nodes.remove(call.params[0])
            Answer(204)
        }
        server.route("GET", "$base/{}/status") { call ->
            val statuses = nodes(call.params[0]).map { it["status"] ?: "SUCCESS" }.toSet()
            val mixed = if ("ERROR" in statuses) "PARTIAL_SUCCESS" else "IN_PROGRESS"
            Answer(200, mapOf("status" to (statuses.singleOrNull() ?: if (statuses.isEmpty()) "NOT_STARTED" else mixed)))
        }
        server.route("POST", "$base/{}/retrieve") { call -> Answer(200, retrieve(call.params[0], call.json())) }
    }

    fun pipeline(id: String) = pipelines[id] ?: throw NotFound("Pipeline $id")

    /** The nodes that a pipeline holds, for the routes of its content to fill. */
    fun nodes(id: String): MutableList<Map<String, Any?>> = nodes.getOrPut(pipeline(id)["id"] as String) { mutableListOf() }

    private fun save(pipeline: MutableMap<String, Any?>?, body: Map<String, Any?>, replace: Boolean = false): Map<String, Any?> {
        if ((pipeline == null || replace) && body["name"] !is String) throw IllegalArgumentException("`name` is required")
        val now = OffsetDateTime.now().toString()
        val saved = pipeline ?: mutableMapOf<String, Any?>("id" to UUID.randomUUID().toString(), "project_id" to "default", "created_at" to now)
        val fields = listOf("name", "embedding_config", "transform_config", "data_sink_id", "llama_parse_parameters", "llm_parameters", "preset_retrieval_parameters")
        if (replace) saved.keys.removeAll(fields.toSet())
        saved.putAll(body.filterKeys { it in fields })
        saved["updated_at"] = now
        return saved.also { pipelines[it["id"] as String] = it }
    }

    private fun words(text: Any?) = (text as String).lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }.toSet()

    private fun retrieve(id: String, body: Map<String, Any?>): Map<String, Any?> {
        val query = words(body["query"] ?: throw IllegalArgumentException("`query` is required"))
        val preset = pipeline(id)["preset_retrieval_parameters"] as? Map<String, Any?> ?: emptyMap()
        val topK = (body["dense_similarity_top_k"] ?: preset["dense_similarity_top_k"] ?: 3) as Number
        val filters = (body["search_filters"] ?: preset["search_filters"]) as? Map<String, Any?>
        // Each node scores the share of the query's distinct words that its text holds, and nodes
        // scoring 0 are dropped: the query "red apples" scores 1.0 against "apples are red" and
        // 0.5 against "green apples". The hosted service ranks by embedding similarity instead.
        val scored = nodes(id).filter { filters == null || matches(filters, it["metadata"] as? Map<String, Any?> ?: emptyMap()) }
            .map { it to words(it["text"]).count { word -> word in query }.toDouble() / query.size }
            .filter { it.second > 0 }.sortedByDescending { it.second }.take(topK.toInt())
        return mapOf("pipeline_id" to id, "retrieval_nodes" to scored.map { (node, score) -> mapOf("node" to mapOf("id_" to node["id"], "text" to node["text"]), "score" to score) })
    }

    /** Whether metadata passes the filters: each compares a key's value, or is itself a group of filters. */
    private fun matches(filters: Map<String, Any?>, metadata: Map<String, Any?>): Boolean {
        fun number(value: Any?) = (value as? Number)?.toDouble() ?: value
        val results = (filters["filters"] as List<Map<String, Any?>>).map { filter ->
            if ("filters" in filter) return@map matches(filter, metadata)
            val (actual, value) = number(metadata[filter["key"]]) to number(filter["value"])
            val order = if (actual is Double && value is Double) actual.compareTo(value) else null
            // Only ==, !=, in, nin and the four order comparisons are handled, and the order ones
            // match only between numbers. Any other operator gives a 422 here, though LlamaIndex
            // filters also offer ones such as contains and text_match.
            when (val operator = filter["operator"] ?: "==") {
                "==" -> actual == value
                "!=" -> actual != value
                "in", "nin" -> ((value as? List<*>)?.map(::number)?.contains(actual) == true) == (operator == "in")
                else -> order != null && (mapOf(">" to (order > 0), "<" to (order < 0), ">=" to (order >= 0), "<=" to (order <= 0))[operator]
                    ?: throw IllegalArgumentException("The stand-in does not filter by `$operator`"))
            }
        }
        return when (filters["condition"]) {
            "or" -> results.any { it }
            "not" -> results.none { it }
            else -> results.all { it }
        }
    }
}
