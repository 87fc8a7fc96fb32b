/*
 * Copies a list of FormField.ValueItem entries into a new mutable list, keeping their order and
 * leaving the input untouched.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormFieldBuilderFromValueItemMutableCopy : (List<FormField.ValueItem>) -> List<FormField.ValueItem> {

    override fun invoke(it: List<FormField.ValueItem>): List<FormField.ValueItem> {
        return it.toMutableList()
    }
}
