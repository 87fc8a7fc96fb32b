/*
 * Passes a list of WebhookConfiguration values through toImmutable and returns that result as a
 * read-only List.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.toImmutable

internal object ParseV2ParametersBuilderBuildClosure2 :
    (List<ParseV2Parameters.WebhookConfiguration>) -> List<ParseV2Parameters.WebhookConfiguration> {

    override fun invoke(it: List<ParseV2Parameters.WebhookConfiguration>): List<ParseV2Parameters.WebhookConfiguration> =
        it.toImmutable()
}
