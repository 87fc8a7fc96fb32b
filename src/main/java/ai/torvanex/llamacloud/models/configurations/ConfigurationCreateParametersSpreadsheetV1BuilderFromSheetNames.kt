/*
 * Copies sheet names into a new MutableList, though the object's declared function type exposes
 * only List.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ConfigurationCreateParametersSpreadsheetV1BuilderFromSheetNames :
    (List<String>) -> List<String> {

    override fun invoke(it: List<String>): MutableList<String> = it.toMutableList()
}
