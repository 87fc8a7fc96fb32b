/*
 * Scores a footer item for best-match union deserialization by returning the chosen variant's own
 * validity count, so the visitor adds no scoring of its own.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

internal class FooterItemValidityVisitor : FooterItem.Item.Visitor<Int> {

    override fun visitCode(code: CodeItem) = code.validity()

    override fun visitHeading(heading: HeadingItem) = heading.validity()

    override fun visitImage(image: ImageItem) = image.validity()

    override fun visitLink(link: LinkItem) = link.validity()

    override fun visitList(list: ListItem) = list.validity()

    override fun visitTable(table: TableItem) = table.validity()

    override fun visitText(text: TextItem) = text.validity()

    /**
     * Null or unrecognized JSON scores zero, whatever its content, so it counts as holding no
     * valid values.
     */
    override fun unknown(json: JsonValue?) = 0
}
