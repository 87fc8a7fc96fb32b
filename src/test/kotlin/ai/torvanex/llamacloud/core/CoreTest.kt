/*
 * Checks the core decoding and HTTP behaviour of the library. Model fields may be present, absent,
 * null or of the wrong type, and an open enum keeps values it does not know. The client sends an
 * API key and turns non-2xx statuses into typed exceptions. Decoding tests use jsonMapper
 * directly, while client tests use either StandIn's shared server or a throwaway JDK HttpServer,
 * so they do not depend on each other.
 */
package ai.torvanex.llamacloud.core

import ai.torvanex.llamacloud.StandIn
import ai.torvanex.llamacloud.client.LlamaCloudClient
import ai.torvanex.llamacloud.errors.InternalServerException
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.errors.LlamaCloudServiceException
import ai.torvanex.llamacloud.errors.NotFoundException
import ai.torvanex.llamacloud.errors.UnauthorizedException
import ai.torvanex.llamacloud.models.files.File
import ai.torvanex.llamacloud.models.parsing.FailPageMode
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class CoreTest {
    private val mapper = jsonMapper()

    @Test
    fun `fields decode as known, missing, null or of the wrong type`() {
        // Each key covers one case: "id" is well formed, "name" and "project_id" are absent,
        // "permission_info" is explicit null, "file_size" holds a string of the wrong type, and
        // "extra" is unknown. Decoding itself must still succeed.
        val file = mapper.readValue(
            """{"id": "f1", "file_size": "big", "permission_info": null, "extra": 1}""",
            File::class.java,
        )
        assertEquals("f1", file.id())
        // An absent required field only fails when its accessor is read, and the message names the
        // JSON key.
        assertEquals("`name` is not set", assertThrows<LlamaCloudInvalidDataException> { file.name() }.message)
        // Absent and explicit-null optional fields both read as an empty Optional.
        assertFalse(file.projectId().isPresent)
        assertFalse(file.permissionInfo().isPresent)
        // The mistyped size decodes quietly but throws on access, and validate() on the whole
        // object throws too.
        assertThrows<LlamaCloudInvalidDataException> { file.fileSize() }
        assertThrows<LlamaCloudInvalidDataException> { file.validate() }
    }

    @Test
    fun `an enum knows its members and keeps an unknown one`() {
        val known = mapper.readValue("\"blank_page\"", FailPageMode::class.java)
        assertEquals(FailPageMode.BLANK_PAGE, known)
        assertEquals(FailPageMode.Known.BLANK_PAGE, known.known())
        // Writing a constant produces its wire string, not the Kotlin name.
        assertEquals("\"raw_text\"", mapper.writeValueAsString(FailPageMode.RAW_TEXT))

        // An unknown string decodes without error: value() gives _UNKNOWN and asString() keeps the
        // raw text, while known() throws and isValid() is false.
        val unknown = mapper.readValue("\"shrug\"", FailPageMode::class.java)
        assertEquals(FailPageMode.Value._UNKNOWN, unknown.value())
        assertEquals("shrug", unknown.asString())
        assertThrows<LlamaCloudInvalidDataException> { unknown.known() }
        assertFalse(unknown.isValid())
        assertFalse(mapper.readValue("5", FailPageMode::class.java).isValid())
    }

    @Test
    fun `the client sends its bearer token to its base URL, and is refused without one`() {
        assertTrue(StandIn.client().files().list().items() is List<*>)
        // With no key the request gets 401, which is mapped to UnauthorizedException.
        val refused = assertThrows<UnauthorizedException> { StandIn.client(apiKey = null).files().list() }
        assertEquals(401, refused.statusCode())
    }

    @Test
    fun `non-2xx answers become the library's exceptions`() {
        // Answers with the status that the last path segment names.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The handler answers with the status code parsed from the last path segment, so
        // retrieve("404") yields a 404 carrying a small JSON body.
        server.createContext("/") { exchange ->
            val body = "{\"detail\": \"failed\"}".toByteArray()
            exchange.sendResponseHeaders(exchange.requestURI.path.substringAfterLast('/').toInt(), body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val files = LlamaCloudClient.builder().baseUrl("http://127.0.0.1:${server.address.port}").apiKey("k").build().files()
            assertThrows<NotFoundException> { files.retrieve("404") }
            // No narrower type is asserted for 422, so it is caught as the base exception, which
            // carries the status and the raw body text.
            val badRequest = assertThrows<LlamaCloudServiceException> { files.retrieve("422") }
            assertEquals(422, badRequest.statusCode())
            assertTrue(badRequest.body().contains("failed"))
            assertEquals(503, assertThrows<InternalServerException> { files.retrieve("503") }.statusCode())
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
