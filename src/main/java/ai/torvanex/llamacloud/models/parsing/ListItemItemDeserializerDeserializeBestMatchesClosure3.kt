/*
 * Maps a ListItem.Item to the Int that its validity method returns.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ListItemItemDeserializerDeserializeBestMatchesClosure3 : (ListItem.Item) -> Int {

    override fun invoke(it: ListItem.Item): Int {
        return it.validity()
    }
}
