/*
 * Function object that calls validate on a CodeItem type and returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object CodeItemValidateType : (CodeItem.Type) -> Unit {

    override fun invoke(it: CodeItem.Type) { it.validate() }
}
