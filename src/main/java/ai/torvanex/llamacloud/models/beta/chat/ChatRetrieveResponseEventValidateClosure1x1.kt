/*
 * Visitor that validates one event whatever its kind: dispatch selects the visit method for the
 * event's variant, and that method calls the variant's own validate and returns Unit. Every visit
 * method only delegates, so any failure surfaces from that variant's validate call.
 */
package ai.torvanex.llamacloud.models.beta.chat

/**
 * The constructor is internal, so only code in the same module can create instances.
 */
class ChatRetrieveResponseEventValidateClosure1x1 internal constructor() :
    ChatRetrieveResponse.Event.Visitor<Unit> {

    override fun visitStop(stop: ChatRetrieveResponse.Event.Stop) {
        stop.validate()
    }

    override fun visitTextDelta(textDelta: ChatRetrieveResponse.Event.TextDelta) {
        textDelta.validate()
    }

    override fun visitText(text: ChatRetrieveResponse.Event.Text) {
        text.validate()
    }

    override fun visitThinkingDelta(thinkingDelta: ChatRetrieveResponse.Event.ThinkingDelta) {
        thinkingDelta.validate()
    }

    override fun visitThinking(thinking: ChatRetrieveResponse.Event.Thinking) {
        thinking.validate()
    }

    override fun visitToolCall(toolCall: ChatRetrieveResponse.Event.ToolCall) {
        toolCall.validate()
    }

    override fun visitToolResult(toolResult: ChatRetrieveResponse.Event.ToolResult) {
        toolResult.validate()
    }

    override fun visitUserInput(userInput: ChatRetrieveResponse.Event.UserInput) {
        userInput.validate()
    }
}
