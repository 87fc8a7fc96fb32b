/*
 * Returns a new mutable copy of the footer items, so edits to it never reach the caller's list.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FooterBuilderItemsCopy : (List<FooterItem.Item>) -> List<FooterItem.Item> {

    override fun invoke(it: List<FooterItem.Item>): List<FooterItem.Item> = it.toMutableList()
}
