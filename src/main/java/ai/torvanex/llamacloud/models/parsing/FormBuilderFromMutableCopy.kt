/*
 * Returns a new mutable list holding the same form JSON items in the same order.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormBuilderFromMutableCopy : (List<Form.Json>) -> List<Form.Json> {

    override fun invoke(it: List<Form.Json>): List<Form.Json> {
        return it.toMutableList()
    }
}
