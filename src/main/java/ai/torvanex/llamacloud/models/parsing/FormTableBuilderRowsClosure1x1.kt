/*
 * Shallow-copies the list of FormTable.Row lists into a mutable list, so the inner lists stay
 * shared.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormTableBuilderRowsClosure1x1 : (List<List<FormTable.Row>>) -> List<List<FormTable.Row>> {

    override fun invoke(it: List<List<FormTable.Row>>) = it.toMutableList()
}
