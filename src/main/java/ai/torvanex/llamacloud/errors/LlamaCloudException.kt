package ai.torvanex.llamacloud.errors

open class LlamaCloudException(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)

/** A response or value that does not have the shape the library expects. */
class LlamaCloudInvalidDataException(message: String? = null, cause: Throwable? = null) :
    LlamaCloudException(message, cause)

/** A non-2xx answer of the API, with its status code and body. */
open class LlamaCloudServiceException(private val statusCode: Int, private val body: String) :
    LlamaCloudException("$statusCode: $body") {

    fun statusCode(): Int = statusCode

    fun body(): String = body

    companion object {
        /** The exception for an answer of the given status. */
        @JvmStatic
        fun of(statusCode: Int, body: String): LlamaCloudServiceException =
            when (statusCode) {
                401 -> UnauthorizedException(body)
                404 -> NotFoundException(body)
                in 500..599 -> InternalServerException(statusCode, body)
                else -> LlamaCloudServiceException(statusCode, body)
            }
    }
}

class UnauthorizedException(body: String) : LlamaCloudServiceException(401, body)

class NotFoundException(body: String) : LlamaCloudServiceException(404, body)

class InternalServerException(statusCode: Int, body: String) :
    LlamaCloudServiceException(statusCode, body)
