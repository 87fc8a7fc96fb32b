/*
 * Runs validate on the UserMetadata of a ParsingCancelResponse and returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCancelResponseValidateClosure1x2 : (ParsingCancelResponse.UserMetadata) -> Unit {

    override fun invoke(it: ParsingCancelResponse.UserMetadata) {
        it.validate()
    }
}
