/*
 * Calls validate on each webhook configuration in list order and stops at the first one that
 * throws.
 */
package ai.torvanex.llamacloud.models.classifier.jobs

internal object JobCreateParamsBodyValidateClosure1x4 :
    (List<JobCreateParams.WebhookConfiguration>) -> Unit {
    /**
     * An empty list checks nothing and simply returns Unit.
     */
    override fun invoke(it: List<JobCreateParams.WebhookConfiguration>) =
        it.forEach { it.validate() }
}
