/*
 * Calls validate on one AllowUncategorized splitting strategy value; any exception it throws
 * reaches the caller unchanged.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitCreateParamsConfigurationSplittingStrategyValidateClosure1x1 :
    (SplitCreateParams.Configuration.SplittingStrategy.AllowUncategorized) -> Unit {
    override fun invoke(
        it: SplitCreateParams.Configuration.SplittingStrategy.AllowUncategorized
    ) {
        it.validate()
    }
}
