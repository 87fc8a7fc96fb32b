/*
 * Hands the ListItem.Item list to the core toImmutable helper and returns its result as is.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object ListItemBuilderBuildClosure : (List<ListItem.Item>) -> List<ListItem.Item> {

    override fun invoke(it: List<ListItem.Item>): List<ListItem.Item> {
        return it.toImmutable()
    }
}
