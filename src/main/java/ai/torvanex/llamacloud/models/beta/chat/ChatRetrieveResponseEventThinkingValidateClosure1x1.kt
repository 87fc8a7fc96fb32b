/*
 * Function object that runs validate on a Thinking event's type value, returning Unit.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatRetrieveResponseEventThinkingValidateClosure1x1 :
    (ChatRetrieveResponse.Event.Thinking.Type) -> Unit {

    override fun invoke(it: ChatRetrieveResponse.Event.Thinking.Type) {
        it.validate()
    }
}
