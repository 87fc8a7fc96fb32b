/*
 * Validates a spreadsheet Tier value through its own validate method, wrapped as a singleton
 * Unit-returning function.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ConfigurationCreateParametersSpreadsheetV1TierValidator :
    (ConfigurationCreate.Parameters.SpreadsheetV1.Tier) -> Unit {

    override fun invoke(it: ConfigurationCreate.Parameters.SpreadsheetV1.Tier) {
        it.validate()
    }
}
