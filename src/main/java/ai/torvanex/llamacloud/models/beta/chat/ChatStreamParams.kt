/*
 * Holds a chat message and an optional session ID, set through Builder and fixed once built. The
 * session ID is exposed as an Optional, and only the message goes into the request body.
 */
package ai.torvanex.llamacloud.models.beta.chat

import ai.torvanex.llamacloud.core.checkRequired
import java.util.Optional

/** Sends a message to a chat session and asks for the answer. */
class ChatStreamParams private constructor(private val sessionId: String?, private val message: String) {

    fun sessionId(): Optional<String> = Optional.ofNullable(sessionId)

    fun message(): String = message

    /**
     * The body carries only the message; sessionId is kept outside it.
     */
    internal fun _body(): Map<String, Any> = mapOf("message" to message)

    fun toBuilder() = Builder().sessionId(sessionId).message(message)

    companion object {
        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var sessionId: String? = null
        private var message: String? = null

        fun sessionId(sessionId: String?) = apply { this.sessionId = sessionId }

        fun message(message: String) = apply { this.message = message }

        /**
         * checkRequired must yield a non-null String for the constructor, so message has to be set
         * before build, while sessionId may stay null.
         */
        fun build() = ChatStreamParams(sessionId, checkRequired("message", message))
    }

    override fun toString() = "ChatStreamParams{sessionId=$sessionId, message=$message}"
}
