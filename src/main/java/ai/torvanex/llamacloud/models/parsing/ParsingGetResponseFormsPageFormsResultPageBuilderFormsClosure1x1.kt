/*
 * Copies a list of Form values into a new mutable list.
 */
package ai.torvanex.llamacloud.models.parsing

internal class ParsingGetResponseFormsPageFormsResultPageBuilderFormsClosure1x1 :
    (List<Form>) -> List<Form> {

    override fun invoke(it: List<Form>) = it.toMutableList()
}
