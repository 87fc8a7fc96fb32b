// Stand-in routes for retrievers: kept in memory as sent, upsert creating or replacing the retriever of
// the same name. A search ranks the chunks of the documents stored in the retriever's pipelines (or
// the pipelines given) by how many of the query's words each holds; it is not the real service.
package ai.torvanex.llamacloud.stubs

import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

@Suppress("UNCHECKED_CAST")
class RetrieverRoutes(private val server: StandInServer) {
    private val retrievers = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    init {
        val base = "/api/v1/retrievers"
        server.route("POST", base) { call -> Answer(200, save(null, call.json())) }
        server.route("PUT", base) { call ->
            val body = call.json()
            Answer(200, save(retrievers.values.find { it["name"] == body["name"] }, body, named = true))
        }
        server.route("GET", base) { call ->
            Answer(200, retrievers.values.sortedBy { it["created_at"] as String }.filter { call.query["name"] in listOf(null, it["name"]) })
        }
        server.route("GET", "$base/{}") { call -> Answer(200, retriever(call.params[0])) }
        server.route("PUT", "$base/{}") { call -> Answer(200, save(retriever(call.params[0]), call.json())) }
        server.route("DELETE", "$base/{}") { call ->
            retrievers.remove(retriever(call.params[0])["id"])
            Answer(204)
        }
        server.route("POST", "$base/search") { call -> Answer(200, search(null, call.json())) }
        server.route("POST", "$base/{}/search") { call -> Answer(200, search(retriever(call.params[0]), call.json())) }
    }

    private fun retriever(id: String) = retrievers[id] ?: throw NotFound("Retriever $id")

    private fun save(retriever: MutableMap<String, Any?>?, body: Map<String, Any?>, named: Boolean = false): Map<String, Any?> {
        if ((retriever == null || named) && body["name"] !is String) throw IllegalArgumentException("`name` is required")
        val now = OffsetDateTime.now().toString()
        val saved = retriever ?: mutableMapOf<String, Any?>("id" to UUID.randomUUID().toString(), "project_id" to "default", "created_at" to now, "pipelines" to emptyList<Any>())
        saved.putAll(body.filterKeys { it == "name" || it == "pipelines" })
        saved["updated_at"] = now
        return saved.also { retrievers[it["id"] as String] = it }
    }

    private fun words(text: Any?) = (text as String).lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }

    private fun search(retriever: Map<String, Any?>?, body: Map<String, Any?>): Map<String, Any?> {
        val query = words(body["query"] ?: throw IllegalArgumentException("`query` is required")).toSet()
        val pipelines = (retriever?.get("pipelines") ?: body["pipelines"] ?: emptyList<Any>()) as List<Map<String, Any?>>
        val nodes = pipelines.flatMap { pipeline ->
            server.pipelines.nodes(pipeline["pipeline_id"] as String).map { chunk ->
                val node = mapOf(
                    "id" to chunk["id"], "text" to chunk["text"], "metadata" to chunk["metadata"], "pipeline_id" to pipeline["pipeline_id"],
                    "retriever_id" to retriever?.get("id"), "retriever_pipeline_name" to pipeline["name"],
                )
                // The score counts the chunk's words that appear in the query, repeats included,
                // so the chunk "tax tax rate" scores 2.0 for the query "tax". The hosted service
                // scores by embeddings and reranking instead.
                mapOf("node" to node, "score" to words(chunk["text"]).count { it in query }.toDouble())
            }
        }
        val ranked = nodes.filter { it["score"] as Double > 0 }.sortedByDescending { it["score"] as Double }
        return mapOf("nodes" to ranked.take((body["rerank_top_n"] as? Number)?.toInt() ?: 6), "image_nodes" to emptyList<Any>(), "page_figure_nodes" to emptyList<Any>())
    }
}
