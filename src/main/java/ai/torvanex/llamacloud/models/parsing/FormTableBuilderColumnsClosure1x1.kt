/*
 * Copies a string list into a new mutable list.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormTableBuilderColumnsClosure1x1 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>) = it.toMutableList()
}
