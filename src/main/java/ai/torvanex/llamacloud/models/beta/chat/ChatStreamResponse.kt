/*
 * Reads an agent's answer from JSON through Jackson's creator constructor, keeping the session ID
 * and the text each as a JsonField that is read on demand.
 */
package ai.torvanex.llamacloud.models.beta.chat

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** The agent's answer to a message, read whole. */
class ChatStreamResponse
@JsonCreator
private constructor(
    @JsonProperty("session_id") private val sessionId: JsonField<String>,
    @JsonProperty("text") private val text: JsonField<String>,
) {

    fun sessionId(): String = sessionId.getRequired("session_id")

    fun text(): String = text.getRequired("text")

    // Reads both fields through getRequired so that their checks run; unlike the other responses
    // here, it keeps no flag, so each call reads them again.
    fun validate(): ChatStreamResponse = apply {
        sessionId()
        text()
    }

    override fun toString() = "ChatStreamResponse{sessionId=$sessionId, text=$text}"
}
