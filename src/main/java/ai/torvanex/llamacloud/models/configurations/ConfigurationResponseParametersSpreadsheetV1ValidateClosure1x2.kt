/*
 * Checks a spreadsheet table-merge sensitivity value by calling that value's own validate method,
 * and exposes this check as a reusable function object.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ConfigurationResponseParametersSpreadsheetV1ValidateClosure1x2 :
    (ConfigurationResponse.Parameters.SpreadsheetV1.TableMergeSensitivity) -> Unit {

    override fun invoke(tableMergeSensitivity: ConfigurationResponse.Parameters.SpreadsheetV1.TableMergeSensitivity) {
        tableMergeSensitivity.validate()
    }
}
