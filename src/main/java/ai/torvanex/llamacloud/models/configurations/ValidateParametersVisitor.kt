/*
 * Validates a Parameters value by calling validate() on whichever variant it holds, including
 * UntypedParameters. It returns Unit, so any failure shows up only through what validate() itself
 * does. Unlike the validity visitor, it leaves unknown(json) to the Visitor interface's default.
 */
package ai.torvanex.llamacloud.models.configurations

internal class ValidateParametersVisitor :
    ConfigurationUpdateParams.Parameters.Visitor<Unit> {

    override fun visitClassifyV2(classifyV2: ClassifyV2Parameters) {
        classifyV2.validate()
    }

    override fun visitExtractV2(extractV2: ExtractV2Parameters) {
        extractV2.validate()
    }

    override fun visitParseV2(parseV2: ParseV2Parameters) {
        parseV2.validate()
    }

    override fun visitSplitV1(splitV1: SplitV1Parameters) {
        splitV1.validate()
    }

    override fun visitSpreadsheetV1(
        spreadsheetV1: ConfigurationUpdateParams.Parameters.SpreadsheetV1
    ) {
        spreadsheetV1.validate()
    }

    override fun visitUnknown(unknown: UntypedParameters) {
        unknown.validate()
    }
}
