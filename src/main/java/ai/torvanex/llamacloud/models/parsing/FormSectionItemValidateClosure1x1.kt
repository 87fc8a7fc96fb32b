/*
 * Visits one section item and delegates to validate on the field, nested section or table it
 * wraps, returning nothing.
 */
package ai.torvanex.llamacloud.models.parsing

class FormSectionItemValidateClosure1x1 internal constructor() : FormSection.Item.Visitor<Unit> {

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
