/*
 * Runs a Mode value's own validate check as a reusable function object.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ClassifyV2ParametersModeValidator : (ClassifyV2Parameters.Mode) -> Unit {

    override fun invoke(it: ClassifyV2Parameters.Mode) {
        it.validate()
    }
}
