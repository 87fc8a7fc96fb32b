/*
 * Calls validate on an InputOptions.Presentation value and does nothing else, adding no checks of
 * its own.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersInputOptionsValidateClosure1x3 : (ParseV2Parameters.InputOptions.Presentation) -> Unit {

    override fun invoke(it: ParseV2Parameters.InputOptions.Presentation) {
        it.validate()
    }
}
