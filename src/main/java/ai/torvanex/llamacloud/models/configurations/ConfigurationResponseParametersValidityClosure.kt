/*
 * Computes an Int validity score for a ConfigurationResponse.Parameters by visiting whichever
 * variant it holds and returning that variant's own validity result, so the score is decided by
 * the variant.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue

class ConfigurationResponseParametersValidityClosure internal constructor() :
    ConfigurationResponse.Parameters.Visitor<Int> {

    override fun visitClassifyV2(classifyV2: ClassifyV2Parameters) = classifyV2.validity()

    override fun visitExtractV2(extractV2: ExtractV2Parameters) = extractV2.validity()

    override fun visitParseV2(parseV2: ParseV2Parameters) = parseV2.validity()

    override fun visitSplitV1(splitV1: SplitV1Parameters) = splitV1.validity()

    override fun visitSpreadsheetV1(spreadsheetV1: ConfigurationResponse.Parameters.SpreadsheetV1) =
        spreadsheetV1.validity()

    override fun visitUnknown(unknown: UntypedParameters) = unknown.validity()

    /**
     * Raw or null JSON reaching this fallback scores zero, while visitUnknown defers to
     * UntypedParameters.
     */
    override fun unknown(json: JsonValue?) = 0
}
