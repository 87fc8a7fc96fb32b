/*
 * Returns a fresh MutableList copy of the sheet names, so later additions never touch the input
 * list.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ConfigurationCreateParametersSpreadsheetV1BuilderSheetNamesCopy :
    (List<String>) -> MutableList<String> {

    override fun invoke(it: List<String>): MutableList<String> = it.toMutableList()
}
