/*
 * Validates a FormField.Value; string and boolean variants both pass without checks.
 */
package ai.torvanex.llamacloud.models.parsing

class FormFieldValueValidateVisitor : FormField.Value.Visitor<Unit> {

    override fun visitString(string: String) {}

    override fun visitBool(bool: Boolean) {}
}
