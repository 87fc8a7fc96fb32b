/*
 * Validates whatever a FormField.ValueItem holds by forwarding to the validate method of that
 * field, section or table.
 */
package ai.torvanex.llamacloud.models.parsing

class FormFieldValueItemValidateVisitor : FormField.ValueItem.Visitor<Unit> {

    override fun visitField(field: FormField) {
        field.validate()
    }

    override fun visitSection(section: FormSection) {
        section.validate()
    }

    override fun visitTable(table: FormTable) {
        table.validate()
    }
}
