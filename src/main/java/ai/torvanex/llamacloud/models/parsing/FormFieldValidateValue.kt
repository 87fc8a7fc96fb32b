/*
 * Validates a FormField.Value by delegating to its own validate method.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormFieldValidateValue : (FormField.Value) -> Unit {

    override fun invoke(it: FormField.Value) {
        it.validate()
    }
}
