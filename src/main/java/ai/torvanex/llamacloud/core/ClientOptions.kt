/*
 * Holds what every service of a client shares and turns the library's HttpRequest into a JDK
 * request with the base URL, encoded path and query, bearer key, and body with its content type.
 * execute and executeAsync send through the JdkHttpClient and pass each response through check.
 * Callers therefore see only 2xx responses, whose bodies are still unread and theirs to close; any
 * other status becomes a LlamaCloudServiceException. The Builder fills in defaults at build() and
 * refuses a missing base URL.
 */
package ai.torvanex.llamacloud.core

import ai.torvanex.llamacloud.core.http.HttpRequest
import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.core.http.parseable
import ai.torvanex.llamacloud.core.http.JdkHttpClient
import ai.torvanex.llamacloud.errors.LlamaCloudServiceException
import com.fasterxml.jackson.databind.json.JsonMapper
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpRequest.BodyPublishers
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.net.http.HttpRequest as JdkRequest

/** What every service of a client shares: where and how it sends its requests. */
class ClientOptions private constructor(
    private val httpClient: JdkHttpClient,
    private val jsonMapper: JsonMapper,
    private val streamHandlerExecutor: Executor,
    private val baseUrl: String,
    private val apiKey: String?,
    val responseValidation: Boolean,
) {

    fun jsonMapper(): JsonMapper = jsonMapper

    fun streamHandlerExecutor(): Executor = streamHandlerExecutor

    /**
     * Copies references, not objects: a client built from this builder shares the same HTTP
     * client, mapper and executor.
     */
    fun toBuilder() = Builder().also {
        it.httpClient = httpClient
        it.jsonMapper = jsonMapper
        it.streamHandlerExecutor = streamHandlerExecutor
        it.baseUrl = baseUrl
        it.apiKey = apiKey
        it.responseValidation = responseValidation
    }

    /** Sends the request with the API key as a bearer token; a non-2xx answer throws. */
    internal fun execute(request: HttpRequest): HttpResponse = check(httpClient.execute(toJdk(request)))

    /**
     * A non-2xx status throws inside thenApply, so the future completes exceptionally with the
     * service exception as its cause.
     */
    internal fun executeAsync(request: HttpRequest): CompletableFuture<HttpResponse> =
        httpClient.executeAsync(toJdk(request)).thenApply(::check)

    private fun toJdk(request: HttpRequest): JdkRequest {
        // URLEncoder uses form encoding, which turns a space into '+' and a real '+' into %2B, so
        // this replacement only fixes spaces: 'my file' gives 'my+file' and then 'my%20file'. A
        // '/' inside a segment is encoded as %2F, so a segment never adds a path level.
        val path = request.pathSegments.joinToString("/") { encode(it).replace("+", "%20") }
        val query = request.queryParams.joinToString("&") { (key, value) -> "${encode(key)}=${encode(value)}" }
        val builder = JdkRequest.newBuilder(URI.create(baseUrl.trimEnd('/') + "/" + path + if (query.isEmpty()) "" else "?$query"))
        apiKey?.let { builder.header("Authorization", "Bearer $it") }
        val body = request.body
        body?.let { builder.header("Content-Type", it.contentType()) }
        // A request without a body is sent with noBody(). bytes() is called once here, and a
        // multipart body's boundary is fixed per body object, so it matches the Content-Type set
        // above.
        return builder.method(request.method, body?.let { BodyPublishers.ofByteArray(it.bytes()) } ?: BodyPublishers.noBody()).build()
    }

    private fun encode(value: String) = URLEncoder.encode(value, Charsets.UTF_8)

    private fun check(response: HttpResponse): HttpResponse {
        if (response.statusCode() in 200..299) return response
        // The error body is read whole as UTF-8 and the response is closed before throwing. For
        // example, 404 gives NotFoundException, 503 gives InternalServerException, and 400 gives a
        // plain LlamaCloudServiceException.
        val body = response.use { String(it.body().readAllBytes()) }
        throw LlamaCloudServiceException.of(response.statusCode(), body)
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        internal var httpClient = JdkHttpClient()
        internal var jsonMapper = jsonMapper()
        /**
         * Left null, build() makes a cached pool of daemon threads, which do not keep the JVM from
         * exiting.
         */
        internal var streamHandlerExecutor: Executor? = null
        internal var baseUrl: String? = null
        internal var apiKey: String? = null
        internal var responseValidation = false

        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        fun apiKey(apiKey: String?) = apply { this.apiKey = apiKey }

        /** Whether each response is validated against its model before it is returned. */
        fun responseValidation(responseValidation: Boolean) = apply {
            this.responseValidation = responseValidation
        }

        /** Takes the base URL and API key from `LLAMA_CLOUD_BASE_URL` and `LLAMA_CLOUD_API_KEY`. */
        fun fromEnv() = apply {
            // An unset variable leaves the current value alone, so defaults and earlier calls
            // survive; a set one overrides earlier calls.
            System.getenv("LLAMA_CLOUD_BASE_URL")?.let { baseUrl(it) }
            System.getenv("LLAMA_CLOUD_API_KEY")?.let { apiKey(it) }
        }

        fun build() =
            ClientOptions(
                httpClient,
                jsonMapper,
                streamHandlerExecutor
                    ?: Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } },
                checkRequired("baseUrl", baseUrl),
                apiKey,
                responseValidation,
            )
    }
}

/** Sends the request; [parse] gives the reader of the answer for [HttpResponseFor.parse], under the request's options. */
internal fun <T> ClientOptions.send(request: HttpRequest.Builder, requestOptions: RequestOptions, parse: (HttpResponse, RequestOptions) -> () -> T): HttpResponseFor<T> =
    execute(request.build()).let { it.parseable(parse(it, requestOptions.applyDefaults(this))) }

/** [send], async. */
internal fun <T> ClientOptions.sendAsync(request: HttpRequest.Builder, requestOptions: RequestOptions, parse: (HttpResponse, RequestOptions) -> () -> T): CompletableFuture<HttpResponseFor<T>> =
    requestOptions.applyDefaults(this).let { options -> executeAsync(request.build()).thenApply { it.parseable(parse(it, options)) } }

/** Reads the answer with [handler] and, where the options say so, validates it. */
internal fun <T> reader(handler: HttpResponse.Handler<T>, validate: (T) -> Unit) = { response: HttpResponse, options: RequestOptions ->
    { response.use(handler::handle).also { if (options.responseValidation!!) validate(it) } }
}

/** Sends the request; the answer is read with [handler] and, where the options say so, validated on [HttpResponseFor.parse]. */
internal fun <T> ClientOptions.executeParsed(request: HttpRequest.Builder, requestOptions: RequestOptions, handler: HttpResponse.Handler<T>, validate: (T) -> Unit) =
    send(request, requestOptions, reader(handler, validate))

/** [executeParsed], async. */
internal fun <T> ClientOptions.read(request: HttpRequest.Builder, requestOptions: RequestOptions, handler: HttpResponse.Handler<T>, validate: (T) -> Unit) =
    sendAsync(request, requestOptions, reader(handler, validate))
