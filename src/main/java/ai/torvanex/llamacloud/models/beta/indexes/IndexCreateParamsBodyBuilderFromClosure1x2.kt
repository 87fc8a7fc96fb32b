/*
 * Copies a list of strings into a new MutableList via toMutableList.
 */
package ai.torvanex.llamacloud.models.beta.indexes

internal object IndexCreateParamsBodyBuilderFromClosure1x2 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
