/*
 * Forwards to validate on the given LinkItem.Type value, returning nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object LinkItemValidateClosure1x2 : (LinkItem.Type) -> Unit {

    override fun invoke(it: LinkItem.Type) {
        it.validate()
    }
}
