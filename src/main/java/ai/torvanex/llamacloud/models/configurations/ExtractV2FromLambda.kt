/*
 * Returns a new mutable copy of a string list; the input list is not changed.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ExtractV2FromLambda : (List<String>) -> List<String> {

    override fun invoke(it: List<String>) =
        it.toMutableList()
}
