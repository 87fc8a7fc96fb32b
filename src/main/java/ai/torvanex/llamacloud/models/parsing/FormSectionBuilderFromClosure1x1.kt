/*
 * Copies a list of form section items into a new mutable list.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormSectionBuilderFromClosure1x1 : (List<FormSection.Item>) -> List<FormSection.Item> {

    override fun invoke(it: List<FormSection.Item>) = it.toMutableList()
}
