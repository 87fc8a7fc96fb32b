/*
 * Function object that calls validate on a WebhookHeaders value and returns nothing, so anything
 * validate throws reaches the caller.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsWebhookConfigurationValidateClosure1x1 :
    (ParsingCreateParams.WebhookConfiguration.WebhookHeaders) -> Unit {

    override fun invoke(it: ParsingCreateParams.WebhookConfiguration.WebhookHeaders) {
        it.validate()
    }
}
