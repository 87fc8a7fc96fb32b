/*
 * Singleton function object whose invocation delegates to validate on a SplittingStrategy.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitCancelResponseValidateClosure1x3 :
    (SplitCancelResponse.SplittingStrategy) -> Unit {

    override fun invoke(it: SplitCancelResponse.SplittingStrategy) {
        it.validate()
    }
}
