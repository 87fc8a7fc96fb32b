/*
 * Checks how parse results decode. Page items form a tagged union that is dispatched through a
 * visitor. Form entries nest fields, sections and tables. Malformed results fail validate(). The
 * result and items helpers wrap a JSON fragment of page items in a complete ParsingGetResponse
 * with one page, so each test writes only the items it cares about.
 */
package ai.torvanex.llamacloud.models

import ai.torvanex.llamacloud.core.jsonMapper
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.parsing.CodeItem
import ai.torvanex.llamacloud.models.parsing.FooterItem
import ai.torvanex.llamacloud.models.parsing.Form
import ai.torvanex.llamacloud.models.parsing.FormTableCellItems
import ai.torvanex.llamacloud.models.parsing.HeaderItem
import ai.torvanex.llamacloud.models.parsing.HeadingItem
import ai.torvanex.llamacloud.models.parsing.ImageItem
import ai.torvanex.llamacloud.models.parsing.LinkItem
import ai.torvanex.llamacloud.models.parsing.ListItem
import ai.torvanex.llamacloud.models.parsing.ParsingGetResponse
import ai.torvanex.llamacloud.models.parsing.TableItem
import ai.torvanex.llamacloud.models.parsing.TextItem
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ParsingModelsTest {
    private val mapper = jsonMapper()

    /**
     * Builds a SUCCESS job with one page numbered 1, whose items array is the fragment spliced in
     * as raw text, so the fragment must be valid JSON array content.
     */
    private fun result(items: String) =
        mapper.readValue(
            """{"job": {"id": "j", "status": "SUCCESS"}, "items": {"pages": [{"page_number": 1, "items": [$items]}]}}""",
            ParsingGetResponse::class.java,
        )

    /**
     * Reads the single page's structured result; single() throws if the envelope does not hold
     * exactly one page.
     */
    private fun items(json: String) = result(json).items().get().pages().single().structuredResult().get().items()

    /**
     * Maps each item kind to a label. For footer, link, list and table it also appends a detail
     * read from the item, so the assertion checks that nested fields decoded too.
     */
    private object Kind : ParsingGetResponse.Items.Page.StructuredResultPage.Item.Visitor<String> {
        override fun visitCode(code: CodeItem) = "code"
        override fun visitHeader(header: HeaderItem) = "header"
        override fun visitFooter(footer: FooterItem) = "footer:" + footer.items().single().text().get().value()
        override fun visitHeading(heading: HeadingItem) = "heading"
        override fun visitImage(image: ImageItem) = "image"
        override fun visitLink(link: LinkItem) = "link:" + link.url()
        override fun visitList(list: ListItem) = "list:" + list.items().size
        override fun visitTable(table: TableItem) = "table:" + table.rows().size
        override fun visitText(text: TextItem) = "text"
        // Called for a type tag outside the known kinds, with the item's raw JSON, which may be
        // null.
        override fun unknown(json: ai.torvanex.llamacloud.core.JsonValue?) = "unknown"
    }

    @Test
    fun `a page item of each kind, and of an unknown kind, is decoded`() {
        // Ten items: the nine known kinds in the order of the expected labels, then "chart", which
        // has no visitor method of its own.
        val decoded = items(
            """{"type": "code", "value": "x = 1"}, {"type": "header", "items": []},
               {"type": "footer", "items": [{"type": "text", "value": "p. 1"}]}, {"type": "heading", "level": 1, "value": "T"},
               {"type": "image", "url": "i.png"}, {"type": "link", "text": "here", "url": "page2.html"},
               {"type": "list", "items": [{"type": "text", "value": "a"}, {"type": "list", "items": []}]},
               {"type": "table", "rows": [["a", "b"]]}, {"type": "text", "value": "plain"}, {"type": "chart", "value": "?"}"""
        )
        // The last item is left out of dispatch because it is checked separately through its raw
        // JSON.
        val kinds = decoded.dropLast(1).map { it.accept(Kind) }
        // "list:2" counts the nested list as one of the two items, and "table:1" counts rows, not
        // cells.
        assertEquals(listOf("code", "header", "footer:p. 1", "heading", "image", "link:page2.html", "list:2", "table:1", "text"), kinds)
        decoded.dropLast(1).forEach { it.validate() }
        val unknown = decoded.last()
        // The unknown item keeps its original JSON, so its type tag can still be read.
        assertEquals("chart", unknown._json().get().node["type"].textValue())
        // An item of unknown kind decodes fine but fails validate().
        assertThrows<LlamaCloudInvalidDataException> { unknown.validate() }
    }

    @Test
    fun `a form's fields, sections and tables are decoded with their nested fields`() {
        // Four entries cover a field with nested value_items, a field with a boolean value, a
        // section holding a field, and a table whose row mixes a plain string cell with an object
        // of items. validate() runs on the whole form before any accessor is read.
        val form = mapper.readValue(
            """{"json": [
                 {"type": "field", "key": "name", "value": "Ada", "value_items": [{"type": "field", "key": "first", "value": "Ada"}]},
                 {"type": "field", "key": "agreed", "value": true},
                 {"type": "section", "title": "Address", "items": [{"type": "field", "key": "city", "value": "Paris"}]},
                 {"type": "table", "columns": ["item", "qty"], "rows": [["pen", {"items": [{"type": "field", "key": "n", "value": "2"}]}]]}
               ]}""",
            Form::class.java,
        ).validate()
        // Destructuring takes the first four entries in order, so the entry order in the JSON
        // matters.
        val (name, agreed, section, table) = form.json()
        // A field's value is itself a union, read through string() or bool() according to its JSON
        // type.
        assertEquals("Ada", name.field().get().value().get().string().get())
        assertEquals("first", name.field().get().valueItems().get().single().field().get().key())
        assertEquals(true, agreed.field().get().value().get().bool().get())
        assertEquals("Paris", section.section().get().items().single().field().get().value().get().string().get())
        val row = table.table().get().rows().single()
        assertEquals("pen", row[0].string().get())
        // A table cell is either a plain string or a FormTableCellItems object that holds further
        // entries.
        val cell: FormTableCellItems = row[1].formTableCellItems().get()
        assertEquals("2", cell.items().single().field().get().value().get().string().get())
    }

    @Test
    fun `a job whose result is malformed fails validation`() {
        // A heading without its level and a text item without its value both decode, but
        // validate() reaches down into page items and rejects them.
        assertThrows<LlamaCloudInvalidDataException> { result("""{"type": "heading", "value": "no level"}""").validate() }
        assertThrows<LlamaCloudInvalidDataException> { result("""{"type": "text"}""").validate() }
        // An ERROR job whose page carries "error" instead of markdown decodes as a failed page and
        // still passes validate().
        val failedPage = mapper.readValue(
            """{"job": {"id": "j", "status": "ERROR"}, "markdown": {"pages": [{"page_number": 2, "error": "unreadable"}]}}""",
            ParsingGetResponse::class.java,
        ).validate()
        assertEquals("unreadable", failedPage.markdown().get().pages().single().failedMarkdown().get().error())
        // A job without an id fails validation. runCatching only checks that some exception was
        // thrown, not its type.
        assertTrue(mapper.readValue("""{"job": {"status": "SUCCESS"}}""", ParsingGetResponse::class.java).let { runCatching { it.validate() }.isFailure })
    }
}
