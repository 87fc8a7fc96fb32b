/*
 * Validates a job's user metadata by calling its validate; returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingGetResponseJobValidateClosure1x2 : (ParsingGetResponse.Job.UserMetadata) -> Unit {

    override fun invoke(it: ParsingGetResponse.Job.UserMetadata) {
        it.validate()
    }
}
