/*
 * Calls validate on a SplittingStrategy value and returns Unit, letting any thrown exception
 * propagate.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitCreateParamsConfigurationValidateClosure1x2 :
    (SplitCreateParams.Configuration.SplittingStrategy) -> Unit {
    override fun invoke(it: SplitCreateParams.Configuration.SplittingStrategy) {
        it.validate()
    }
}
