/*
 * Function object that runs validate on a UserInput event's type value, returning Unit.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatRetrieveResponseEventUserInputValidateClosure1x1 :
    (ChatRetrieveResponse.Event.UserInput.Type) -> Unit {

    override fun invoke(it: ChatRetrieveResponse.Event.UserInput.Type) {
        it.validate()
    }
}
