/*
 * Jackson TypeReference subclass that keeps the TextDelta event type readable at runtime.
 */
package ai.torvanex.llamacloud.models.beta.chat

import com.fasterxml.jackson.core.type.TypeReference

class ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure2 :
    TypeReference<ChatRetrieveResponse.Event.TextDelta>()
