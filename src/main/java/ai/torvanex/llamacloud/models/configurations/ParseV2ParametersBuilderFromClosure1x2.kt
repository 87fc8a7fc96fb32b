/*
 * Copies a WebhookConfiguration list into a new MutableList, so edits to the copy leave the source
 * list untouched.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersBuilderFromClosure1x2 :
    (List<ParseV2Parameters.WebhookConfiguration>) -> List<ParseV2Parameters.WebhookConfiguration> {

    override fun invoke(it: List<ParseV2Parameters.WebhookConfiguration>): List<ParseV2Parameters.WebhookConfiguration> =
        it.toMutableList()
}
