/*
 * Function object that copies a string list into a new, separately editable mutable list.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsWebhookConfigurationBuilderFromClosure1x1 : (List<String>) -> MutableList<String> {

    override fun invoke(it: List<String>): MutableList<String> = it.toMutableList()
}
