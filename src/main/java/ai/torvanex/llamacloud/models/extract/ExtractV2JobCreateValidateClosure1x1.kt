/*
 * Runs validate on one extract configuration, as a function object returning Unit.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractV2JobCreateValidateClosure1x1 : (ExtractConfiguration) -> Unit {

    override fun invoke(it: ExtractConfiguration) {
        it.validate()
    }
}
