/*
 * Returns a fresh mutable copy of the given string list.
 */
package ai.torvanex.llamacloud.models.split

internal object SplitCreateParamsBodyBuilderWebhookConfigurationIdsClosure1x1 : (List<String>) -> List<String> {
    override fun invoke(it: List<String>) = it.toMutableList()
}
