package ai.torvanex.llamacloud.models.parsing

/** Validation visitor that accepts both the integer and the string variant. */
class PageContainsAtLeastNChartsValidateVisitor :
        ParsingCreateParams.ProcessingOptions.AutoModeConfiguration
                .PageContainsAtLeastNCharts
                .Visitor<Unit> {

    // Any Long passes, including zero or negative counts; no bound is checked.
    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
