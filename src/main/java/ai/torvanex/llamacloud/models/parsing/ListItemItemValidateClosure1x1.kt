/*
 * Visitor over ListItem.Item that validates whichever variant it holds, whether a text item or a
 * nested list.
 */
package ai.torvanex.llamacloud.models.parsing

class ListItemItemValidateClosure1x1 internal constructor() : ListItem.Item.Visitor<Unit> {

    override fun visitText(text: TextItem) {
        text.validate()
    }

    override fun visitList(list: ListItem) {
        list.validate()
    }
}
