/*
 * Function object that runs validate on a Text event's type value and returns nothing.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatRetrieveResponseEventTextValidateClosure1x1 :
    (ChatRetrieveResponse.Event.Text.Type) -> Unit {

    override fun invoke(it: ChatRetrieveResponse.Event.Text.Type) {
        it.validate()
    }
}
