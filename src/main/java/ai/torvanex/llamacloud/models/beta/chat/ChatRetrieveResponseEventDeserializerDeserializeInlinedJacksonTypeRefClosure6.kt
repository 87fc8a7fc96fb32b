/*
 * Jackson TypeReference subclass that keeps the ToolCall event type readable at runtime.
 */
package ai.torvanex.llamacloud.models.beta.chat

import com.fasterxml.jackson.core.type.TypeReference

class ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure6 :
    TypeReference<ChatRetrieveResponse.Event.ToolCall>()
