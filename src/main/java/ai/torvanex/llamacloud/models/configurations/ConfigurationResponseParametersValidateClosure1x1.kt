/*
 * Validates whichever parameters variant a ConfigurationResponse.Parameters holds by visiting it
 * and calling that variant's own validate method. Each of the six visit methods, including the one
 * for untyped parameters, returns Unit, so the visitor is used only for its side effects.
 */
package ai.torvanex.llamacloud.models.configurations

class ConfigurationResponseParametersValidateClosure1x1 internal constructor() :
    ConfigurationResponse.Parameters.Visitor<Unit> {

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

    override fun visitSpreadsheetV1(spreadsheetV1: ConfigurationResponse.Parameters.SpreadsheetV1) {
        spreadsheetV1.validate()
    }

    override fun visitUnknown(unknown: UntypedParameters) {
        unknown.validate()
    }
}
