/*
 * Runs validate on a table's Type value, letting any exception propagate to the caller.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormTableValidateClosure1x3 : (FormTable.Type) -> Unit {

    override fun invoke(it: FormTable.Type) {
        it.validate()
    }
}
