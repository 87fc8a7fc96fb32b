/*
 * Function object that runs validate on a Stop event's type value and returns nothing.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatRetrieveResponseEventStopValidateClosure1x1 :
    (ChatRetrieveResponse.Event.Stop.Type) -> Unit {

    override fun invoke(it: ChatRetrieveResponse.Event.Stop.Type) {
        it.validate()
    }
}
