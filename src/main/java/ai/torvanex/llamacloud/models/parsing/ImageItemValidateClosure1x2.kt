/*
 * Singleton function that hands an ImageItem.Type to its own validate method and returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ImageItemValidateClosure1x2 : (ImageItem.Type) -> Unit {
    override fun invoke(type: ImageItem.Type) { type.validate() }
}
