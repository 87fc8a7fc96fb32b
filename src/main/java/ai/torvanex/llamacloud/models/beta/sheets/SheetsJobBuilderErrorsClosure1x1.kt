/*
 * Copies a string list with toMutableList; the caller's list is left unchanged.
 */
package ai.torvanex.llamacloud.models.beta.sheets

internal object SheetsJobBuilderErrorsClosure1x1 : (List<String>) -> List<String> {
    override fun invoke(param: List<String>): List<String> = param.toMutableList()
}
