/*
 * Makes a new mutable copy of the given string list.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormTableBuilderFromClosure1x3 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>) = it.toMutableList()
}
