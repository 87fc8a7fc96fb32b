/*
 * Wraps validation of one HeadingItem.Type as a function object by calling its validate.
 */
package ai.torvanex.llamacloud.models.parsing

internal object HeadingItemValidateClosure1x2 : (HeadingItem.Type) -> Unit {
    override fun invoke(it: HeadingItem.Type) {
        it.validate()
    }
}
