/*
 * Validates a FormField.Type by delegating to its own validate method.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormFieldValidateType : (FormField.Type) -> Unit {

    override fun invoke(it: FormField.Type) {
        it.validate()
    }
}
