/*
 * Carries the optional id of the chat session to fetch. none() builds one with no id, and
 * toBuilder starts a new Builder from the current id so it can be changed.
 */
package ai.torvanex.llamacloud.models.beta.chat

import java.util.Optional

class ChatRetrieveParams private constructor(private val sessionId: String?) {

    fun sessionId(): Optional<String> = Optional.ofNullable(sessionId)

    fun toBuilder() = Builder().sessionId(sessionId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var sessionId: String? = null

        fun sessionId(sessionId: String?) = apply { this.sessionId = sessionId }

        fun build() = ChatRetrieveParams(sessionId)
    }

    override fun toString() = "ChatRetrieveParams{sessionId=$sessionId}"
}
