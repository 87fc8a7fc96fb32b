/*
 * Copies the given string list into a new list that can be changed on its own.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersBuilderWebhookConfigurationIdsClosure1x1 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
