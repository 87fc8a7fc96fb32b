/*
 * Copies a ListItem.Item list into a new mutable list, leaving the source list untouched.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ListItemBuilderFromClosure1x1 : (List<ListItem.Item>) -> List<ListItem.Item> {

    override fun invoke(it: List<ListItem.Item>): List<ListItem.Item> {
        return it.toMutableList()
    }
}
