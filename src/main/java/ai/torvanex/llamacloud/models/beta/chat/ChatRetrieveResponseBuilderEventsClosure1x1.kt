package ai.torvanex.llamacloud.models.beta.chat

/**
 * Copies the event list with toMutableList, so later changes to the copy leave the caller's list
 * untouched.
 */
internal object ChatRetrieveResponseBuilderEventsClosure1x1 :
    (List<ChatRetrieveResponse.Event>) -> List<ChatRetrieveResponse.Event> {

    /**
     * The result is typed as a read-only List, yet it is a fresh mutable list.
     */
    override fun invoke(
        it: List<ChatRetrieveResponse.Event>
    ): List<ChatRetrieveResponse.Event> = it.toMutableList()
}
