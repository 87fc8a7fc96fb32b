/*
 * Calls validate on the given InputOptions.Spreadsheet value and returns Unit, as a reusable
 * function object.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsInputOptionsValidateClosure1x4 :
    (ParsingCreateParams.InputOptions.Spreadsheet) -> Unit {

    override fun invoke(it: ParsingCreateParams.InputOptions.Spreadsheet) = it.validate()
}
