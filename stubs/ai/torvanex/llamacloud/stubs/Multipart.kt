// The stand-in's reader of multipart/form-data request bodies.
package ai.torvanex.llamacloud.stubs

class Part(val name: String, val filename: String?, val content: ByteArray)

object Multipart {
    fun parse(call: Call): List<Part> {
        val type = call.exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").ifEmpty { throw IllegalArgumentException("Not a multipart body") }
        // ISO-8859-1 keeps each byte as one char, so the content comes back byte for byte.
        val text = String(call.body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { section ->
            val (head, content) = section.removePrefix("\r\n").split("\r\n\r\n", limit = 2)
            Part(
                Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty(),
                Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1),
                content.removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1),
            )
        }
    }
}
