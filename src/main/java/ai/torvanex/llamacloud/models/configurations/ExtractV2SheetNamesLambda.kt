/*
 * Copies a string list into a new, independent mutable list using toMutableList.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ExtractV2SheetNamesLambda : (List<String>) -> List<String> {

    override fun invoke(it: List<String>) =
        it.toMutableList()
}
