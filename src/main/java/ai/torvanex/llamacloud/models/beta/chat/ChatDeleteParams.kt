/*
 * Describes a request to delete a chat session by an optional id, plus any extra properties to
 * send as a JSON body. The Builder collects those properties in a mutable map, and build freezes
 * them with toImmutable.
 */
package ai.torvanex.llamacloud.models.beta.chat

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.core.toImmutable
import java.util.Optional

class ChatDeleteParams
private constructor(
    private val sessionId: String?,
    private val additionalBodyProperties: Map<String, JsonValue>,
) {

    fun sessionId(): Optional<String> = Optional.ofNullable(sessionId)

    /** The properties sent as the request's JSON body, where there are any. */
    fun _body(): Optional<Map<String, JsonValue>> =
        Optional.ofNullable(additionalBodyProperties.ifEmpty { null })

    // Copies every extra property into the new builder's own map, so later puts on that builder
    // leave this instance unchanged.
    fun toBuilder() = Builder().sessionId(sessionId).also { it.additionalBodyProperties += additionalBodyProperties }

    companion object {
        @JvmStatic fun none() = builder().build()

        @JvmStatic fun builder() = Builder()
    }

    class Builder internal constructor() {
        private var sessionId: String? = null
        internal val additionalBodyProperties = mutableMapOf<String, JsonValue>()

        fun sessionId(sessionId: String?) = apply { this.sessionId = sessionId }

        /**
         * A repeated key overwrites the earlier value. With no puts at all, _body() returns an
         * empty Optional.
         */
        fun putAdditionalBodyProperty(key: String, value: JsonValue) = apply {
            additionalBodyProperties[key] = value
        }

        fun build() = ChatDeleteParams(sessionId, additionalBodyProperties.toImmutable())
    }

    override fun toString() =
        "ChatDeleteParams{sessionId=$sessionId, additionalBodyProperties=$additionalBodyProperties}"
}
