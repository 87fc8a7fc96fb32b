package ai.torvanex.llamacloud.models.configurations

/** Copies existing webhook events into a mutable list. */
internal object ParseV2ParametersWebhookConfigurationBuilderFromClosure1x1 : (List<String>) -> List<String> {
    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
