/*
 * Copies a string list into a new MutableList; the input stays untouched.
 */
package ai.torvanex.llamacloud.models.batches

internal object BatchCreateParamsBodyBuilderFromClosure1x1 : (List<String>) -> MutableList<String> {

    override fun invoke(it: List<String>) = it.toMutableList()
}
