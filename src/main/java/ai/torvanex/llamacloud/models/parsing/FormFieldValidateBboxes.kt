/*
 * Calls validate on each BBox in list order; an empty list does nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormFieldValidateBboxes : (List<BBox>) -> Unit {

    override fun invoke(it: List<BBox>) {
        it.forEach { it.validate() }
    }
}
