// The stand-in for the hosted API, for tests and the example: an in-memory server on a loopback
// port that stores what it is sent and answers from what it stored. It is not the real service.
package ai.torvanex.llamacloud.stubs

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** A request as the routes see it: its path parameters, query, body, and the server's base URL. */
class Call(
    val exchange: HttpExchange,
    val params: List<String>,
    val baseUrl: String,
) {
    val body: ByteArray by lazy { exchange.requestBody.readAllBytes() }

    val query: Map<String, String> by lazy {
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split("=", limit = 2) + "")
            URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun json(): Map<String, Any?> =
        if (body.isEmpty()) emptyMap() else StandInServer.mapper.readValue(body, Map::class.java) as Map<String, Any?>
}

/** An answer: a status, and a body that is written as JSON unless it is bytes. */
class Answer(val status: Int, val body: Any? = null)

class NotFound(what: String) : RuntimeException("$what not found")

class StandInServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableListOf<Triple<String, Regex, (Call) -> Answer>>()
    private val open = mutableListOf<Regex>()
    val files = FileRoutes(this)
    val pipelines = PipelineRoutes(this)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        BatchRoutes(this)
        SheetRoutes(this)
        SplitRoutes(this)
        AgentDataRoutes(this)
        ChatRoutes(this)
        ParsingRoutes(this)
        IndexRoutes(this)
        ConfigurationRoutes(this)
        DataSinksSourcesRoutes(this)
        DirectoryRoutes(this)
        ExtractRoutes(this)
        ClassifyRoutes(this)
        PipelineContentRoutes(this)
        RetrieverRoutes(this)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    /** Adds a route; `{}` in the path matches one segment, handed on in [Call.params]. */
    fun route(method: String, path: String, handler: (Call) -> Answer) {
        routes += Triple(method, Regex(path.replace("{}", "([^/]+)")), handler)
    }

    /** Paths under this prefix are served without a bearer token, as presigned URLs are. */
    fun open(prefix: String) {
        open += Regex("$prefix.*")
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimEnd('/')
        val answer =
            try {
                val authorized = exchange.requestHeaders.getFirst("Authorization")?.startsWith("Bearer ") == true
                if (!authorized && open.none { it.matches(path) }) {
                    Answer(401, mapOf("detail" to "Missing bearer token"))
                } else {
                    val match = routes.firstNotNullOfOrNull { (method, regex, handler) ->
                        regex.matchEntire(path)?.takeIf { method == exchange.requestMethod }?.let { it to handler }
                    }
                    match?.let { (result, handler) ->
                        val params = result.groupValues.drop(1).map { URLDecoder.decode(it, Charsets.UTF_8) }
                        handler(Call(exchange, params, baseUrl))
                    } ?: Answer(404, mapOf("detail" to "No route for ${exchange.requestMethod} $path"))
                }
            } catch (e: NotFound) {
                Answer(404, mapOf("detail" to e.message))
            } catch (e: IllegalArgumentException) {
                Answer(422, mapOf("detail" to e.message))
            }
        val bytes = answer.body as? ByteArray ?: answer.body?.let { mapper.writeValueAsBytes(it) }
        if (answer.body !is ByteArray && bytes != null) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(answer.status, if (bytes == null || bytes.isEmpty()) -1 else bytes.size.toLong())
        bytes?.let { exchange.responseBody.write(it) }
    }

    companion object {
        val mapper = ObjectMapper()

        /** Starts the stand-in on the port given as the first argument (8080 if none) and keeps it running. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Stand-in API listening on ${server.baseUrl}")
        }
    }
}
