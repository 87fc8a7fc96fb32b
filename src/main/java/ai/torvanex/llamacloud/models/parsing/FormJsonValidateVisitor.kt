/*
 * Validates a Form.Json item by forwarding to the validate method of the field, section or table
 * it holds.
 */
package ai.torvanex.llamacloud.models.parsing

class FormJsonValidateVisitor : Form.Json.Visitor<Unit> {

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
