package ai.torvanex.llamacloud.models.parsing

/** Validation visitor that accepts both the integer and the string variant. */
class PageContainsAtLeastNImagesValidateVisitor :
        ParsingCreateParams.ProcessingOptions.AutoModeConfiguration
                .PageContainsAtLeastNImages
                .Visitor<Unit> {

    // Zero and negative counts pass too; only the variant is checked.
    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
