// Stand-in routes for chat sessions: each session keeps its events; an answer is computed from
// the message and the session's earlier messages, with no model behind it.
package ai.torvanex.llamacloud.stubs

import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ChatRoutes(server: StandInServer) {
    private val sessions = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    init {
        val path = "/api/v1/beta/chat/sessions"
        server.route("POST", path) { call -> Answer(200, create(call.json())) }
        server.route("GET", path) { call -> Answer(200, page(sessions.values.sortedBy { it["created_at"] as String }, call.query)) }
        server.route("GET", "$path/{}") { call -> Answer(200, session(call.params[0])) }
        server.route("DELETE", "$path/{}") { call -> session(call.params[0]); sessions.remove(call.params[0]); Answer(204) }
        server.route("GET", "$path/{}/summary") { call -> Answer(200, summary(events(call.params[0]))) }
        server.route("POST", "$path/{}/stream") { call ->
            val message = call.json()["message"] as? String ?: throw IllegalArgumentException("`message` is required")
            Answer(200, mapOf("session_id" to call.params[0], "text" to answer(events(call.params[0]), message)))
        }
    }

    private fun session(id: String) = sessions[id] ?: throw NotFound("Chat session $id")

    @Suppress("UNCHECKED_CAST")
    private fun events(id: String) = session(id)["events"] as MutableList<Map<String, Any?>>

    private fun create(body: Map<String, Any?>): Map<String, Any?> {
        val id = UUID.randomUUID().toString()
        val session = mutableMapOf<String, Any?>(
            "id" to id,
            "index_ids" to (body["index_ids"] ?: emptyList<String>()),
            "job_metadata" to mapOf("export_config_ids" to emptyList<String>()),
            "created_at" to OffsetDateTime.now().toString(),
            "events" to mutableListOf<Map<String, Any?>>(),
        )
        sessions[id] = session
        return session
    }

    private fun words(text: String) = Regex("\\w+").findAll(text.lowercase()).map { it.value }.toSet()

    /** Answers with the earlier messages that share words with this one, and records the exchange as events. */
    private fun answer(events: MutableList<Map<String, Any?>>, message: String): String = synchronized(events) {
        val earlier = events.filter { it["type"] == "user_input" }.map { it["text"] as String }
        val shared = earlier.mapNotNull { text -> (words(text) intersect words(message)).takeIf { it.isNotEmpty() }?.let { "\"$text\" (${it.sorted().joinToString()})" } }
        val result = if (shared.isEmpty()) "none" else shared.joinToString("; ")
        val text = if (shared.isEmpty()) "No earlier message shares a word with \"$message\"."
        else "${shared.size} earlier message(s) share words with \"$message\": $result"
        val call = "call-${events.size}"
        events += listOf(
            mapOf("type" to "user_input", "text" to message),
            mapOf("type" to "tool_call", "tool_call_id" to call, "name" to "shared_words", "arguments" to mapOf("message" to message)),
            mapOf("type" to "tool_result", "tool_call_id" to call, "content" to result),
            mapOf("type" to "text", "text" to text),
            mapOf("type" to "stop"),
        )
        text
    }

    private fun summary(events: List<Map<String, Any?>>): Map<String, Any?> = synchronized(events) {
        val asked = events.filter { it["type"] == "user_input" }.map { it["text"] }
        mapOf(
            "summary" to if (asked.isEmpty()) "No messages yet." else "${asked.size} message(s): ${asked.joinToString(" / ")}",
            "event_count" to events.size,
        )
    }
}
