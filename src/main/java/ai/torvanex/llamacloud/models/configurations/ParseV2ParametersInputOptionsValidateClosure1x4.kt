/*
 * Invokes validate on an InputOptions.Spreadsheet value; any exception from validate propagates
 * unchanged.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersInputOptionsValidateClosure1x4 : (ParseV2Parameters.InputOptions.Spreadsheet) -> Unit {

    override fun invoke(it: ParseV2Parameters.InputOptions.Spreadsheet) {
        it.validate()
    }
}
