package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.toImmutable

/** Freezes the webhook events collected by the builder. */
internal object ParseV2ParametersWebhookConfigurationBuilderBuildClosure : (List<String>) -> List<String> {
    override fun invoke(it: List<String>): List<String> = it.toImmutable()
}
