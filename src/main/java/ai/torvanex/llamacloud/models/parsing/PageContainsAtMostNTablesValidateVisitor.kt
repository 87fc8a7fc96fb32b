/*
 * Validation visitor whose integer and string branches both accept any value and perform no
 * further checks.
 */
package ai.torvanex.llamacloud.models.parsing

internal class PageContainsAtMostNTablesValidateVisitor :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNTables.Visitor<
        Unit
    > {

    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
