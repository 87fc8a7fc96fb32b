/*
 * Sends JDK requests through its HttpClient and wraps each reply as an HttpResponse whose body is
 * an unread stream; status codes are left to the caller.
 */
package ai.torvanex.llamacloud.core.http

import java.io.InputStream
import java.net.http.HttpClient
import java.net.http.HttpResponse.BodyHandlers
import java.util.concurrent.CompletableFuture
import java.net.http.HttpRequest as JdkRequest
import java.net.http.HttpResponse as JdkResponse

/** The transport: hands each request on to the JDK's [HttpClient], blocking or async. */
class JdkHttpClient(private val client: HttpClient = HttpClient.newHttpClient()) {

    /**
     * Blocks until the headers arrive; the body is streamed, so it stays open until it is read or
     * closed.
     */
    fun execute(request: JdkRequest): HttpResponse = Response(client.send(request, BodyHandlers.ofInputStream()))

    fun executeAsync(request: JdkRequest): CompletableFuture<HttpResponse> =
        client.sendAsync(request, BodyHandlers.ofInputStream()).thenApply(::Response)

    private class Response(private val response: JdkResponse<InputStream>) : HttpResponse {
        override fun statusCode() = response.statusCode()

        override fun body(): InputStream = response.body()

        // Closing only closes the body stream.
        override fun close() = response.body().close()
    }
}
