/*
 * Copies webhook configurations into a fresh MutableList, so later additions to the copy never
 * alter the caller's list.
 */
package ai.torvanex.llamacloud.models.batches

internal object BatchCreateParamsBodyBuilderFromClosure1x2 :
    (List<BatchCreateParams.WebhookConfiguration>) ->
        MutableList<BatchCreateParams.WebhookConfiguration> {

    override fun invoke(it: List<BatchCreateParams.WebhookConfiguration>) = it.toMutableList()
}
