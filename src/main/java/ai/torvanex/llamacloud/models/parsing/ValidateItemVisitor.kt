/*
 * Validates a structured-page item by dispatching to the validate() method of whichever known
 * variant it holds, returning nothing on success. Each visit forwards to exactly one variant, so
 * only that variant's rules are checked.
 */
package ai.torvanex.llamacloud.models.parsing

/**
 * The constructor is internal and the class has no fields, so module code can reuse one instance
 * for every item.
 */
class ValidateItemVisitor internal constructor() :
    ParsingGetResponse.Items.Page.StructuredResultPage.Item.Visitor<Unit> {

    override fun visitCode(code: CodeItem) {
        code.validate()
    }

    override fun visitHeader(header: HeaderItem) {
        header.validate()
    }

    override fun visitFooter(footer: FooterItem) {
        footer.validate()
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
