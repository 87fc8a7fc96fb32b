/*
 * Function object that runs a list of webhook configurations through toImmutable and returns that
 * call's result.
 */
package ai.torvanex.llamacloud.models.batches

import ai.torvanex.llamacloud.core.toImmutable

internal object BatchCreateParamsBodyBuilderBuildClosure2 :
    (List<BatchCreateParams.WebhookConfiguration>) -> List<BatchCreateParams.WebhookConfiguration> {

    override fun invoke(it: List<BatchCreateParams.WebhookConfiguration>) = it.toImmutable()
}
