/*
 * Function object that runs validate() on an ExtractV2Parameters ExtractionTarget value.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ExtractV2ValidateExtractionTargetLambda :
    (ExtractV2Parameters.ExtractionTarget) -> Unit {

    override fun invoke(it: ExtractV2Parameters.ExtractionTarget) {
        it.validate()
    }
}
