/*
 * Function object that runs validate on a ToolResult event's type value, returning Unit.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatRetrieveResponseEventToolResultValidateClosure1x2 :
    (ChatRetrieveResponse.Event.ToolResult.Type) -> Unit {

    override fun invoke(it: ChatRetrieveResponse.Event.ToolResult.Type) {
        it.validate()
    }
}
