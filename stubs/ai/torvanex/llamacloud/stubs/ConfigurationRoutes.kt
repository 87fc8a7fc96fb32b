// Stand-in routes for saved configurations and webhook configurations: kept in memory as they are sent.
package ai.torvanex.llamacloud.stubs

import java.time.OffsetDateTime
import java.util.Collections
import java.util.UUID

class ConfigurationRoutes(server: StandInServer) {
    private val configurations = Collections.synchronizedMap(LinkedHashMap<String, MutableMap<String, Any?>>())
    private val webhooks = Collections.synchronizedMap(LinkedHashMap<String, MutableMap<String, Any?>>())

    init {
        server.route("POST", "/api/v1/configurations") { call ->
            val body = call.json()
            Answer(200, save(configurations, mapOf("name" to text(body, "name"), "parameters" to parameters(body["parameters"]))))
        }
        server.route("GET", "/api/v1/configurations") { call -> Answer(200, page(synchronized(configurations) { configurations.values.toList() }, call.query)) }
        server.route("GET", "/api/v1/configurations/{}") { call -> Answer(200, find(configurations, call.params[0])) }
        server.route("PUT", "/api/v1/configurations/{}") { call ->
            val body = call.json()
            body["parameters"]?.let(::parameters)
            Answer(200, update(configurations, call.params[0], body.filterKeys { it == "name" || it == "parameters" }))
        }
        val webhookFields = setOf("name", "webhook_url", "webhook_events", "webhook_headers", "webhook_output_format")
        server.route("POST", "/api/v1/webhook-configs") { call ->
            val body = call.json()
            text(body, "webhook_url")
            // This route only stores the configuration; nothing in this file ever posts events to
            // its `webhook_url`, as a real webhook would.
            Answer(200, save(webhooks, body.filterKeys { it in webhookFields }))
        }
        server.route("GET", "/api/v1/webhook-configs") { Answer(200, synchronized(webhooks) { webhooks.values.toList() }) }
        server.route("GET", "/api/v1/webhook-configs/{}") { call -> Answer(200, find(webhooks, call.params[0])) }
        server.route("PUT", "/api/v1/webhook-configs/{}") { call ->
            Answer(200, update(webhooks, call.params[0], call.json().filterKeys { it in webhookFields }))
        }
    }

    private fun text(body: Map<String, Any?>, key: String) =
        body[key] as? String ?: throw IllegalArgumentException("A string field `$key` is required")

    /** The parameters as sent, if they are of a product type the service runs. */
    private fun parameters(parameters: Any?): Any {
        val type = (parameters as? Map<*, *>)?.get("product_type")
        require(type in PRODUCT_TYPES) { "Parameters of product type $type are not supported" }
        return parameters!!
    }

    private fun save(store: MutableMap<String, MutableMap<String, Any?>>, fields: Map<String, Any?>): Map<String, Any?> {
        val id = UUID.randomUUID().toString()
        val now = OffsetDateTime.now().toString()
        return (mutableMapOf<String, Any?>("id" to id, "created_at" to now, "updated_at" to now) + fields).toMutableMap()
            .also { store[id] = it }
    }

    private fun find(store: Map<String, MutableMap<String, Any?>>, id: String) = store[id] ?: throw NotFound(if (store === webhooks) "Webhook configuration $id" else "Configuration $id")

    private fun update(store: Map<String, MutableMap<String, Any?>>, id: String, fields: Map<String, Any?>) =
        find(store, id).apply {
            putAll(fields)
            put("updated_at", OffsetDateTime.now().toString())
        }

    companion object {
        private val PRODUCT_TYPES = setOf("parse_v2", "extract_v2", "classify_v2", "split_v1", "spreadsheet_v1")
    }
}
