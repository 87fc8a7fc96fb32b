/*
 * Copies a list of Form.Json items into a fresh mutable list, leaving the input list unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormBuilderJsonMutableCopy : (List<Form.Json>) -> List<Form.Json> {

    override fun invoke(it: List<Form.Json>): List<Form.Json> {
        return it.toMutableList()
    }
}
