/*
 * Passes a list of webhook configurations through the core toImmutable helper. It is a singleton
 * object that implements the one-argument function type from list to list.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.toImmutable

internal object ExtractV2JobCreateBuilderBuildClosure2 :
    (
        List<ExtractV2JobCreate.WebhookConfiguration>
    ) -> List<ExtractV2JobCreate.WebhookConfiguration> {

    override fun invoke(
        it: List<ExtractV2JobCreate.WebhookConfiguration>
    ): List<ExtractV2JobCreate.WebhookConfiguration> = it.toImmutable()
}
