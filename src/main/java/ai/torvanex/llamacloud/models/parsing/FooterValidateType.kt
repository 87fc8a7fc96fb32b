/*
 * Function object that calls validate on a footer item type and returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FooterValidateType : (FooterItem.Type) -> Unit {

    override fun invoke(it: FooterItem.Type) { it.validate() }
}
