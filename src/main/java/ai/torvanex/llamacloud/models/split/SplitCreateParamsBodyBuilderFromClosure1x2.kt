/*
 * Copies a list of webhook configurations into a new mutable list, leaving the input untouched.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitCreateParamsBodyBuilderFromClosure1x2 :
    (List<SplitCreateParams.WebhookConfiguration>) -> List<SplitCreateParams.WebhookConfiguration> {
    override fun invoke(it: List<SplitCreateParams.WebhookConfiguration>) = it.toMutableList()
}
