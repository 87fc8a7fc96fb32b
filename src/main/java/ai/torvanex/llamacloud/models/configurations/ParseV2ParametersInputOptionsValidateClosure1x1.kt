/*
 * Runs validate on an InputOptions.Html value; anything validate throws reaches the caller.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersInputOptionsValidateClosure1x1 : (ParseV2Parameters.InputOptions.Html) -> Unit {

    override fun invoke(it: ParseV2Parameters.InputOptions.Html) {
        it.validate()
    }
}
