/*
 * Scores a FormField.ValueItem with the validity of the field, section or table it holds; an
 * unrecognized JSON value scores 0.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

class FormFieldValueItemValidityVisitor : FormField.ValueItem.Visitor<Int> {

    override fun visitField(field: FormField) = field.validity()

    override fun visitSection(section: FormSection) = section.validity()

    override fun visitTable(table: FormTable) = table.validity()

    override fun unknown(json: JsonValue?) = 0
}
