package ai.torvanex.llamacloud.core.http

import com.fasterxml.jackson.databind.json.JsonMapper
import java.io.ByteArrayOutputStream
import java.util.UUID

interface HttpRequestBody {
    fun contentType(): String

    fun bytes(): ByteArray
}

/** A JSON request body holding the given value, written by the client's mapper. */
class HttpRequestBodiesJsonClosure(private val jsonMapper: JsonMapper, private val value: Any?) :
    HttpRequestBody {

    override fun contentType() = "application/json"

    override fun bytes(): ByteArray = jsonMapper.writeValueAsBytes(value)
}

/** One part of a multipart form: a field, or a file where [filename] is given. */
class MultipartPart(
    val name: String,
    val content: ByteArray,
    val filename: String? = null,
    val contentType: String = "application/octet-stream",
)

/** A multipart/form-data request body of the given parts. */
class MultipartBody(private val parts: List<MultipartPart>) : HttpRequestBody {
    private val boundary = UUID.randomUUID().toString()

    override fun contentType() = "multipart/form-data; boundary=$boundary"

    override fun bytes(): ByteArray {
        val out = ByteArrayOutputStream()
        for (part in parts) {
            val filename = part.filename?.let { "; filename=\"${it.replace("\"", "%22")}\"" } ?: ""
            out.write(
                ("--$boundary\r\nContent-Disposition: form-data; name=\"${part.name}\"$filename\r\n" +
                        "Content-Type: ${part.contentType}\r\n\r\n").toByteArray()
            )
            out.write(part.content)
            out.write("\r\n".toByteArray())
        }
        out.write("--$boundary--\r\n".toByteArray())
        return out.toByteArray()
    }
}
