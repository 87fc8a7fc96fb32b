package ai.torvanex.llamacloud.models.configurations

/**
 * Accepts both the integer and the string form of PageShorterThanNChars without checking anything;
 * each visit returns Unit.
 */
internal class PageShorterThanNCharsValidateVisitor :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageShorterThanNChars.Visitor<Unit> {

    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
