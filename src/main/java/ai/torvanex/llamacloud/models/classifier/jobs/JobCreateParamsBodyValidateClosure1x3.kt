/*
 * Calls validate on a parsing configuration, and any exception it raises reaches the caller
 * unchanged.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

internal object JobCreateParamsBodyValidateClosure1x3 :
    (ClassifyParsingConfiguration) -> Unit {
    override fun invoke(it: ClassifyParsingConfiguration) {
        it.validate()
    }
}
