/*
 * Copies a list of WebhookConfiguration values into a new mutable list, so edits to the copy leave
 * the input list unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsBodyBuilderFromClosure1x2 :
    (List<ParsingCreateParams.WebhookConfiguration>) -> List<ParsingCreateParams.WebhookConfiguration> {

    override fun invoke(it: List<ParsingCreateParams.WebhookConfiguration>) = it.toMutableList()
}
