/*
 * Jackson TypeReference subclass that keeps the Text event type readable at runtime.
 */
package ai.torvanex.llamacloud.models.beta.chat

import com.fasterxml.jackson.core.type.TypeReference

class ChatRetrieveResponseEventDeserializerDeserializeInlinedJacksonTypeRefClosure3 :
    TypeReference<ChatRetrieveResponse.Event.Text>()
