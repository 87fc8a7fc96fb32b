/*
 * Validates a job's usage value by calling its validate; returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingGetResponseJobValidateClosure1x1 : (ParsingGetResponse.Job.Usage) -> Unit {

    override fun invoke(it: ParsingGetResponse.Job.Usage) {
        it.validate()
    }
}
