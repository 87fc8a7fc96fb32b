/*
 * Validates each WebhookConfiguration in list order; an empty list passes, and an entry that
 * throws stops the loop.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object ValidateWebhookConfigurations :
    (List<LlamaParseParameters.WebhookConfiguration>) -> Unit {

    override fun invoke(it: List<LlamaParseParameters.WebhookConfiguration>) =
        it.forEach {
            it.validate()
        }
}
