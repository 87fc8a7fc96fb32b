/*
 * Delegates checking of a ParsingConfiguration to its validate method, exposed as a singleton
 * function returning Unit.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ClassifyV2ParametersParsingConfigurationValidator :
    (ClassifyV2Parameters.ParsingConfiguration) -> Unit {

    override fun invoke(it: ClassifyV2Parameters.ParsingConfiguration) {
        it.validate()
    }
}
