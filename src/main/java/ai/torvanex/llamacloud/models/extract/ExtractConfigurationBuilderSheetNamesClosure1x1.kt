/*
 * Copies a string list into a new mutable list, which callers can then edit freely.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractConfigurationBuilderSheetNamesClosure1x1 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
