/*
 * Rates a Form.Json item by the validity of the field, section or table it wraps, and rates
 * unrecognized JSON as 0.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

class FormJsonValidityVisitor : Form.Json.Visitor<Int> {

    override fun visitField(field: FormField) = field.validity()

    override fun visitSection(section: FormSection) = section.validity()

    override fun visitTable(table: FormTable) = table.validity()

    override fun unknown(json: JsonValue?) = 0
}
