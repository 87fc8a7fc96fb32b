/*
 * Copies a list of webhook configurations into a fresh mutable list, so changes to the copy leave
 * the input list untouched.
 */
package ai.torvanex.llamacloud.models.extract

internal object ExtractV2JobCreateBuilderFromClosure1x2 :
    (
        List<ExtractV2JobCreate.WebhookConfiguration>
    ) -> List<ExtractV2JobCreate.WebhookConfiguration> {

    override fun invoke(
        it: List<ExtractV2JobCreate.WebhookConfiguration>
    ): List<ExtractV2JobCreate.WebhookConfiguration> = it.toMutableList()
}
