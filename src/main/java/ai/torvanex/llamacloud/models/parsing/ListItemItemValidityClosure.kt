/*
 * Visitor that scores a ListItem.Item by calling the validity method of the matching variant.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

class ListItemItemValidityClosure internal constructor() : ListItem.Item.Visitor<Int> {

    override fun visitText(text: TextItem) = text.validity()

    override fun visitList(list: ListItem) = list.validity()

    /**
     * Variants it does not recognise score zero instead of failing.
     */
    override fun unknown(json: JsonValue?) = 0
}
