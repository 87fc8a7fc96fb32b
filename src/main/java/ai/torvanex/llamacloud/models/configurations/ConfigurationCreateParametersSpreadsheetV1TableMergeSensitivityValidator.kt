/*
 * Checks a TableMergeSensitivity by calling its validate method; this object adds no checks, so
 * any failure comes from that method.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ConfigurationCreateParametersSpreadsheetV1TableMergeSensitivityValidator :
    (ConfigurationCreate.Parameters.SpreadsheetV1.TableMergeSensitivity) -> Unit {

    override fun invoke(it: ConfigurationCreate.Parameters.SpreadsheetV1.TableMergeSensitivity) {
        it.validate()
    }
}
