/*
 * Function object that runs validate on a TextDelta event's type value, returning Unit.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatRetrieveResponseEventTextDeltaValidateClosure1x1 :
    (ChatRetrieveResponse.Event.TextDelta.Type) -> Unit {

    override fun invoke(it: ChatRetrieveResponse.Event.TextDelta.Type) {
        it.validate()
    }
}
