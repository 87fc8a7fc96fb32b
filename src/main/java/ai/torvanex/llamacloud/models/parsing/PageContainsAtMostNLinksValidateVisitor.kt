/*
 * Validation visitor whose integer and string branches both accept any value and perform no
 * checks.
 */
package ai.torvanex.llamacloud.models.parsing

internal class PageContainsAtMostNLinksValidateVisitor :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLinks.Visitor<Unit> {

    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
