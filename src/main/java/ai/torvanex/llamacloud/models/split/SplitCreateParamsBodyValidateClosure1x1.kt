/*
 * Calls validate on one SplitCreateParams.Configuration and returns Unit; exceptions from validate
 * propagate.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitCreateParamsBodyValidateClosure1x1 : (SplitCreateParams.Configuration) -> Unit {
    override fun invoke(it: SplitCreateParams.Configuration) {
        it.validate()
    }
}
