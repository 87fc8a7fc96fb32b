package ai.torvanex.llamacloud.models.parsing

/** Validation visitor that accepts both the integer and the string variant. */
class PageContainsAtLeastNLayoutElementsValidateVisitor :
        ParsingCreateParams.ProcessingOptions.AutoModeConfiguration
                .PageContainsAtLeastNLayoutElements
                .Visitor<Unit> {

    // Accepts any Long, including zero or negative; the string variant is also unchecked.
    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
