/*
 * Function object copying a List<String> into a new mutable list via toMutableList.
 */
package ai.torvanex.llamacloud.models.beta.indexes

internal object IndexCreateParamsBodyBuilderStoreAttachmentsClosure1x1 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
