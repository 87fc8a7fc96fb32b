package ai.torvanex.llamacloud.models.configurations

/** Copies webhook events into a mutable list. */
internal object ParseV2ParametersWebhookConfigurationBuilderWebhookEventsClosure1x1 : (List<String>) -> List<String> {
    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
