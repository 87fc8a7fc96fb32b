/*
 * Validates a single ListItem.Type value by calling its own validate method.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ListItemValidateClosure1x3 : (ListItem.Type) -> Unit {

    override fun invoke(it: ListItem.Type) {
        it.validate()
    }
}
