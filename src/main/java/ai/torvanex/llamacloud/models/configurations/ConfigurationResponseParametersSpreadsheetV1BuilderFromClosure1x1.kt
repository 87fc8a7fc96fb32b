/*
 * Copies a string list into a new mutable list, returned under the read-only List type.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ConfigurationResponseParametersSpreadsheetV1BuilderFromClosure1x1 : (List<String>) -> List<String> {

    override fun invoke(list: List<String>): List<String> = list.toMutableList()
}
