/*
 * Wraps JobFailureConditions.validate() in a function object so that it can be passed around as a
 * single validation step.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ValidateJobFailureConditions :
    (ParseV2Parameters.ProcessingControl.JobFailureConditions) -> Unit {

    override fun invoke(it: ParseV2Parameters.ProcessingControl.JobFailureConditions) {
        it.validate()
    }
}
