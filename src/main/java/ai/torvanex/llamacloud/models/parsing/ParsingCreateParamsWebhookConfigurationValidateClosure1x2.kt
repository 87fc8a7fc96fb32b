/*
 * Function object that calls validate on a WebhookOutputFormat value and returns nothing, so
 * anything validate throws passes straight to the caller.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsWebhookConfigurationValidateClosure1x2 :
    (ParsingCreateParams.WebhookConfiguration.WebhookOutputFormat) -> Unit {

    override fun invoke(it: ParsingCreateParams.WebhookConfiguration.WebhookOutputFormat) {
        it.validate()
    }
}
