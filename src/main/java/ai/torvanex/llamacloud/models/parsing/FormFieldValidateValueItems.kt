/*
 * Calls validate on every FormField.ValueItem in list order; an empty list does nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormFieldValidateValueItems : (List<FormField.ValueItem>) -> Unit {

    override fun invoke(it: List<FormField.ValueItem>) {
        it.forEach { it.validate() }
    }
}
