/*
 * Copies the string list into a new mutable list; declared as Function1, which is the same type as
 * a one-argument lambda.
 */
package ai.torvanex.llamacloud.models.beta.chat

internal object ChatCreateResponseJobMetadataBuilderExportConfigIdsClosure1x1 :
    Function1<List<String>, List<String>> {
    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
