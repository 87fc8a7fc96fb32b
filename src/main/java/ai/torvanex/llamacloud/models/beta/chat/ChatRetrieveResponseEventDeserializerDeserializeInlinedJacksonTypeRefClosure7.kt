/*
 * Jackson TypeReference subclass that keeps the ToolResult event type readable at runtime.
 */
package ai.torvanex.llamacloud.models.beta.chat

import com.fasterxml.jackson.core.type.TypeReference

class ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure7 :
    TypeReference<ChatRetrieveResponse.Event.ToolResult>()
