/*
 * Returns a fresh mutable list with the same FormField.ValueItem entries in order, so edits never
 * reach the source.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormFieldBuilderValueItemsMutableCopy : (List<FormField.ValueItem>) -> List<FormField.ValueItem> {

    override fun invoke(it: List<FormField.ValueItem>): List<FormField.ValueItem> {
        return it.toMutableList()
    }
}
