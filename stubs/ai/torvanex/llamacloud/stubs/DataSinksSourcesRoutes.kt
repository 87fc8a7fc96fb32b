// Stand-in routes for data sinks and data sources, kept in memory as sent. A sink is stored through
// POST with the body that an update sends (the client only lists and updates sinks).
package ai.torvanex.llamacloud.stubs

import java.util.UUID

class DataSinksSourcesRoutes(server: StandInServer) {
    init {
        for ((resource, required) in listOf("data-sinks" to listOf("name"), "data-sources" to listOf("name", "source_type"))) {
            val items = LinkedHashMap<String, MutableMap<String, Any?>>()
            fun find(id: String) = items[id] ?: throw NotFound("$resource $id")
            server.route("POST", "/api/v1/$resource") { call ->
                val body = call.json()
                (required + "component").forEach { body[it] ?: throw IllegalArgumentException("`$it` is required") }
                val id = UUID.randomUUID().toString()
                Answer(200, (body + mapOf("id" to id, "project_id" to call.query["project_id"])).toMutableMap().also { items[id] = it })
            }
            server.route("GET", "/api/v1/$resource") { call -> Answer(200, items.values.filter { call.query["project_id"] in listOf(null, it["project_id"]) }) }
            server.route("GET", "/api/v1/$resource/{}") { call -> Answer(200, find(call.params[0])) }
            server.route("PUT", "/api/v1/$resource/{}") { call ->
                Answer(200, find(call.params[0]).apply { putAll(call.json().filterKeys { it == "name" || it == "component" }) })
            }
        }
    }
}
