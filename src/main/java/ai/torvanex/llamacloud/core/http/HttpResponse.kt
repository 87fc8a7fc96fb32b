package ai.torvanex.llamacloud.core.http

import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper
import java.io.InputStream

/** A response of the API; closing it releases its body. */
interface HttpResponse : AutoCloseable {

    fun statusCode(): Int

    fun body(): InputStream

    override fun close()

    /** Turns a response into a value of type [T]. */
    fun interface Handler<T> {
        fun handle(response: HttpResponse): T
    }
}

/** A response whose body can be parsed into a [T], once, with [parse]. */
interface HttpResponseFor<T> : HttpResponse {
    fun parse(): T
}

internal fun <T> HttpResponse.parseable(parse: () -> T): HttpResponseFor<T> {
    val response = this
    return object : HttpResponseFor<T>, HttpResponse by response {
        private val parsed by lazy(parse)

        override fun parse(): T = parsed
    }
}

/** A handler that reads and drops the body. */
internal val emptyHandler = HttpResponse.Handler<Void?> { it.body().readAllBytes(); null }

/** A handler that reads the body as JSON of the given type. */
internal fun <T> jsonHandler(jsonMapper: JsonMapper, type: TypeReference<T>) =
    HttpResponse.Handler { response ->
        try {
            jsonMapper.readValue(response.body(), type)
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
    }
