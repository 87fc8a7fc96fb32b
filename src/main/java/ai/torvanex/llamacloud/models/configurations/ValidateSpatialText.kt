/*
 * Runs validate() on a SpatialText options object and is reusable as a plain function.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ValidateSpatialText : (ParseV2Parameters.OutputOptions.SpatialText) -> Unit {

    override fun invoke(it: ParseV2Parameters.OutputOptions.SpatialText) {
        it.validate()
    }
}
