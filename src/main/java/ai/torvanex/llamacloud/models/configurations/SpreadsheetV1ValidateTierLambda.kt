/*
 * Function object that calls validate() on a SpreadsheetV1 Tier value and returns nothing.
 */
package ai.torvanex.llamacloud.models.configurations

internal object SpreadsheetV1ValidateTierLambda :
    (ConfigurationUpdateParams.Parameters.SpreadsheetV1.Tier) -> Unit {

    override fun invoke(it: ConfigurationUpdateParams.Parameters.SpreadsheetV1.Tier) {
        it.validate()
    }
}
