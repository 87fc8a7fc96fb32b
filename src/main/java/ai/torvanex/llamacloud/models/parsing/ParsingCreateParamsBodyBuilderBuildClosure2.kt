/*
 * Passes a list of WebhookConfiguration values through the core toImmutable helper, so the object
 * can stand wherever a list-to-list function is expected.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object ParsingCreateParamsBodyBuilderBuildClosure2 :
    (List<ParsingCreateParams.WebhookConfiguration>) -> List<ParsingCreateParams.WebhookConfiguration> {

    override fun invoke(it: List<ParsingCreateParams.WebhookConfiguration>) = it.toImmutable()
}
