/*
 * Calls validate on the given ChatListResponse.JobMetadata; anything validate throws reaches the
 * caller unchanged.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatListResponseValidateClosure1x1 : (ChatListResponse.JobMetadata) -> Unit {

    override fun invoke(it: ChatListResponse.JobMetadata) {
        it.validate()
    }
}
