/*
 * Validates a footer item by dispatching on its variant: each of the seven visit methods calls
 * that item's own validate, so any exception it raises reaches the caller unchanged, and nothing
 * is returned.
 */
package ai.torvanex.llamacloud.models.parsing

internal class FooterItemValidateVisitor : FooterItem.Item.Visitor<Unit> {

    override fun visitCode(code: CodeItem) {
        code.validate()
    }

    override fun visitHeading(heading: HeadingItem) {
        heading.validate()
    }

    override fun visitImage(image: ImageItem) {
        image.validate()
    }

    override fun visitLink(link: LinkItem) {
        link.validate()
    }

    override fun visitList(list: ListItem) {
        list.validate()
    }

    override fun visitTable(table: TableItem) {
        table.validate()
    }

    override fun visitText(text: TextItem) {
        text.validate()
    }
}
