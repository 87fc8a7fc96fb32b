/*
 * Function object that runs validate() on an ExtractV2Parameters Tier value.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ExtractV2ValidateTierLambda : (ExtractV2Parameters.Tier) -> Unit {

    override fun invoke(it: ExtractV2Parameters.Tier) {
        it.validate()
    }
}
