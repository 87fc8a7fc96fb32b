/*
 * Function object that runs validate on a ThinkingDelta event's type value, returning Unit.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatRetrieveResponseEventThinkingDeltaValidateClosure1x1 :
    (ChatRetrieveResponse.Event.ThinkingDelta.Type) -> Unit {

    override fun invoke(it: ChatRetrieveResponse.Event.ThinkingDelta.Type) {
        it.validate()
    }
}
