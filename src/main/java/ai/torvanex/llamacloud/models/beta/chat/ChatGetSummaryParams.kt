/*
 * Carries the optional id of the chat session whose summary is requested. none() builds one with
 * no id, and toBuilder seeds a new Builder with the current id so it can be changed.
 */
package ai.torvanex.llamacloud.models.beta.chat

import java.util.Optional

class ChatGetSummaryParams private constructor(private val sessionId: String?) {

    fun sessionId(): Optional<String> = Optional.ofNullable(sessionId)

    fun toBuilder() = Builder().sessionId(sessionId)

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var sessionId: String? = null

        fun sessionId(sessionId: String?) = apply { this.sessionId = sessionId }

        fun build() = ChatGetSummaryParams(sessionId)
    }

    override fun toString() = "ChatGetSummaryParams{sessionId=$sessionId}"
}
