/*
 * Checks a spreadsheet tier value by calling that value's own validate method, as a function
 * object.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ConfigurationResponseParametersSpreadsheetV1ValidateClosure1x3 :
    (ConfigurationResponse.Parameters.SpreadsheetV1.Tier) -> Unit {

    override fun invoke(tier: ConfigurationResponse.Parameters.SpreadsheetV1.Tier) {
        tier.validate()
    }
}
