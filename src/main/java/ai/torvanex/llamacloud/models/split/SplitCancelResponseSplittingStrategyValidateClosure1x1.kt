/*
 * Singleton function object that validates an AllowUncategorized value by calling its own validate
 * method.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitCancelResponseSplittingStrategyValidateClosure1x1 :
    (SplitCancelResponse.SplittingStrategy.AllowUncategorized) -> Unit {

    override fun invoke(it: SplitCancelResponse.SplittingStrategy.AllowUncategorized) {
        it.validate()
    }
}
