/*
 * Function object that passes a list of footer items to toImmutable and returns the result.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object FooterBuilderItemsImmutable : (List<FooterItem.Item>) -> List<FooterItem.Item> {

    override fun invoke(it: List<FooterItem.Item>): List<FooterItem.Item> = it.toImmutable()
}
