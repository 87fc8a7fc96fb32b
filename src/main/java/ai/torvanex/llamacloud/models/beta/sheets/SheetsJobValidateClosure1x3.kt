/*
 * Runs validate on the given MetadataStateTransitions, letting any thrown exception reach the
 * caller.
 */
package ai.torvanex.llamacloud.models.beta.sheets

internal object SheetsJobValidateClosure1x3 :
    (SheetsJob.MetadataStateTransitions) -> Unit {
    override fun invoke(data: SheetsJob.MetadataStateTransitions) {
        data.validate()
    }
}
