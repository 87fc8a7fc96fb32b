/*
 * Function object that runs validate on one image attachment of a ToolResult event, returning
 * nothing.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatRetrieveResponseEventToolResultValidateClosure1x1 :
    (ChatRetrieveResponse.Event.ToolResult.ImageAttachment) -> Unit {

    override fun invoke(
        it: ChatRetrieveResponse.Event.ToolResult.ImageAttachment
    ) {
        it.validate()
    }
}
