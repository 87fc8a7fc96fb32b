/*
 * Builds a separate mutable copy of the footer item list, leaving the input list untouched.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FooterBuilderFromItemsCopy : (List<FooterItem.Item>) -> List<FooterItem.Item> {

    override fun invoke(it: List<FooterItem.Item>): List<FooterItem.Item> = it.toMutableList()
}
