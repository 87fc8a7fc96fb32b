/*
 * Function object returning Utils.toImmutable applied to a list of
 * SplitCreateParams.WebhookConfiguration values, with no other processing.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.core.Utils

internal object SplitCreateParamsBodyBuilderBuildClosure2 :
    (List<SplitCreateParams.WebhookConfiguration>) -> List<SplitCreateParams.WebhookConfiguration> {
    override fun invoke(it: List<SplitCreateParams.WebhookConfiguration>) = Utils.toImmutable(it)
}
