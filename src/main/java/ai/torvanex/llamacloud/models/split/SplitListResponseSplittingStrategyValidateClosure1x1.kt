/*
 * Runs validate on an AllowUncategorized value; any exception from validate reaches the caller
 * uncaught.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitListResponseSplittingStrategyValidateClosure1x1 :
    (SplitListResponse.SplittingStrategy.AllowUncategorized) -> Unit {

    override fun invoke(it: SplitListResponse.SplittingStrategy.AllowUncategorized) {
        it.validate()
    }
}
