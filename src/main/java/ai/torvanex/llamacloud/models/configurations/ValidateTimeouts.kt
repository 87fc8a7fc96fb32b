/*
 * Runs validate() on a Timeouts object and is reusable as a plain function.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ValidateTimeouts : (ParseV2Parameters.ProcessingControl.Timeouts) -> Unit {

    override fun invoke(it: ParseV2Parameters.ProcessingControl.Timeouts) {
        it.validate()
    }
}
