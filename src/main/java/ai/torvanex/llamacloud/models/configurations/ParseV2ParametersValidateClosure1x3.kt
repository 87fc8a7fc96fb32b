/*
 * Singleton wrapper that runs validate on a crop box.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the crop box. */
internal object ParseV2ParametersValidateClosure1x3 : (ParseV2Parameters.CropBox) -> Unit {
    override fun invoke(it: ParseV2Parameters.CropBox) {
        // Any exception reaches the caller.
        it.validate()
    }
}
