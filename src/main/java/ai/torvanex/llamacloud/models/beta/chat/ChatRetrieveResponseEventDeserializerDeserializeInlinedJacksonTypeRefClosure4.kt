/*
 * Captures the ThinkingDelta event type in a TypeReference subclass for Jackson to read at
 * runtime.
 */
package ai.torvanex.llamacloud.models.beta.chat

import com.fasterxml.jackson.core.type.TypeReference

class ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure4 :
    TypeReference<ChatRetrieveResponse.Event.ThinkingDelta>()
