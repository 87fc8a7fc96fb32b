/*
 * Function object that runs validate on page ranges.
 */
package ai.torvanex.llamacloud.models.configurations

/** Validates the page ranges. */
internal object ParseV2ParametersValidateClosure1x6 : (ParseV2Parameters.PageRanges) -> Unit {
    override fun invoke(it: ParseV2Parameters.PageRanges) {
        // Failures pass through uncaught.
        it.validate()
    }
}
