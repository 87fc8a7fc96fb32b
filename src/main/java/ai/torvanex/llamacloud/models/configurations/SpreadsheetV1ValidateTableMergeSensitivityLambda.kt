/*
 * Function object that calls validate() on a SpreadsheetV1 TableMergeSensitivity value, and can be
 * passed wherever a validating function is expected.
 */
package ai.torvanex.llamacloud.models.configurations

internal object SpreadsheetV1ValidateTableMergeSensitivityLambda :
    (ConfigurationUpdateParams.Parameters.SpreadsheetV1.TableMergeSensitivity) -> Unit {

    override fun invoke(it: ConfigurationUpdateParams.Parameters.SpreadsheetV1.TableMergeSensitivity) {
        it.validate()
    }
}
