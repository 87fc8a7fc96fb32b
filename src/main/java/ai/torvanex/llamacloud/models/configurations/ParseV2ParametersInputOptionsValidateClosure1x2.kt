/*
 * Calls validate on an InputOptions.Image value and returns Unit unless validate throws.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersInputOptionsValidateClosure1x2 : (ParseV2Parameters.InputOptions.Image) -> Unit {

    override fun invoke(it: ParseV2Parameters.InputOptions.Image) {
        it.validate()
    }
}
