/*
 * Runs validate on a section's Type value; any exception from that call propagates to the caller.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormSectionValidateClosure1x2 : (FormSection.Type) -> Unit {

    override fun invoke(it: FormSection.Type) {
        it.validate()
    }
}
