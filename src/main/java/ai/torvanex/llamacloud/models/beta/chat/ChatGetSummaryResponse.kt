/*
 * Maps the summary JSON, a summary text and an event count, onto a class that Jackson builds
 * through its @JsonCreator constructor.
 */
package ai.torvanex.llamacloud.models.beta.chat

import ai.torvanex.llamacloud.core.JsonField
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/** A summary of a chat session, made from its events. */
class ChatGetSummaryResponse
@JsonCreator
private constructor(
    @JsonProperty("summary") private val summary: JsonField<String>,
    @JsonProperty("event_count") private val eventCount: JsonField<Long>,
) {

    fun summary(): String = summary.getRequired("summary")

    fun eventCount(): Long = eventCount.getRequired("event_count")

    // Reads both required fields on every call. There is no validated flag here to skip repeated
    // checks.
    fun validate(): ChatGetSummaryResponse = apply {
        summary()
        eventCount()
    }

    override fun toString() = "ChatGetSummaryResponse{summary=$summary, eventCount=$eventCount}"
}
