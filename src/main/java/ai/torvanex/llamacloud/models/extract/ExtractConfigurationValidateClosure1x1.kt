/*
 * Passes an ExtractConfiguration extraction target to its own validate method and returns nothing.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractConfigurationValidateClosure1x1 :
    (ExtractConfiguration.ExtractionTarget) -> Unit {

    override fun invoke(it: ExtractConfiguration.ExtractionTarget) {
        it.validate()
    }
}
