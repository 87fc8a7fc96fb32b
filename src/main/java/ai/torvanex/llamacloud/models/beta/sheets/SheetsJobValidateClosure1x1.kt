/*
 * Forwards to validate on the given SheetsParsingConfig; exceptions pass through unchanged.
 */
package ai.torvanex.llamacloud.models.beta.sheets

internal object SheetsJobValidateClosure1x1 : (SheetsParsingConfig) -> Unit {
    override fun invoke(param: SheetsParsingConfig) {
        param.validate()
    }
}
