/*
 * Scores one section item with the validity result of the wrapped field, section or table, and
 * returns 0 whenever the visitor reaches unknown, including when the JSON is null.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

class FormSectionItemValidityClosure internal constructor() : FormSection.Item.Visitor<Int> {

    override fun visitField(field: FormField) = field.validity()

    override fun visitSection(section: FormSection) = section.validity()

    override fun visitTable(table: FormTable) = table.validity()

    override fun unknown(json: JsonValue?) = 0
}
