/*
 * Copies a string list into a new mutable list, leaving the input unchanged.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractV2JobCreateBuilderWebhookConfigurationIdsClosure1x1 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
