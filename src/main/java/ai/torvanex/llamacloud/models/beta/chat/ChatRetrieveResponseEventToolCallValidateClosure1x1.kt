/*
 * Function object that runs validate on a ToolCall event's type value, returning Unit.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatRetrieveResponseEventToolCallValidateClosure1x1 :
    (ChatRetrieveResponse.Event.ToolCall.Type) -> Unit {

    override fun invoke(it: ChatRetrieveResponse.Event.ToolCall.Type) {
        it.validate()
    }
}
