/*
 * Calls validate on the given JobMetadata and returns nothing, so any exception validate throws
 * reaches the caller.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatCreateResponseValidateClosure1x1 : (ChatCreateResponse.JobMetadata) -> Unit {

    override fun invoke(it: ChatCreateResponse.JobMetadata) {
        it.validate()
    }
}
