/*
 * Calls validate on an ExtractConfiguration tier, so the outcome depends on that method.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractConfigurationValidateClosure1x2 : (ExtractConfiguration.Tier) -> Unit {

    override fun invoke(it: ExtractConfiguration.Tier) {
        it.validate()
    }
}
