/*
 * Calls validate on a SplittingStrategy, with no handling around the call.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitListResponseValidateClosure1x3 : (SplitListResponse.SplittingStrategy) -> Unit {

    override fun invoke(it: SplitListResponse.SplittingStrategy) {
        it.validate()
    }
}
