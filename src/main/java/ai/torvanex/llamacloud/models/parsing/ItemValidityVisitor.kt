/*
 * Scores a structured-page item by dispatching on its variant: each of the nine known variants
 * returns its own validity() value unchanged, so the score comes from the item class itself. The
 * visitor keeps no state, so one instance can serve any number of items.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

/**
 * The constructor is internal, so only code in this module can create instances.
 */
class ItemValidityVisitor internal constructor() :
    ParsingGetResponse.Items.Page.StructuredResultPage.Item.Visitor<Int> {

    override fun visitCode(code: CodeItem): Int =
        code.validity()

    override fun visitHeader(header: HeaderItem): Int =
        header.validity()

    override fun visitFooter(footer: FooterItem): Int =
        footer.validity()

    override fun visitHeading(heading: HeadingItem): Int =
        heading.validity()

    override fun visitImage(image: ImageItem): Int =
        image.validity()

    override fun visitLink(link: LinkItem): Int =
        link.validity()

    override fun visitList(list: ListItem): Int =
        list.validity()

    override fun visitTable(table: TableItem): Int =
        table.validity()

    override fun visitText(text: TextItem): Int =
        text.validity()

    // Unrecognized variants contribute nothing to the validity score.
    override fun unknown(json: JsonValue?) = 0
}
