/*
 * Calls validate on each webhook configuration in order; an empty list does nothing.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitCreateParamsBodyValidateClosure1x2 :
    (List<SplitCreateParams.WebhookConfiguration>) -> Unit {
    override fun invoke(it: List<SplitCreateParams.WebhookConfiguration>) =
        it.forEach { it.validate() }
}
