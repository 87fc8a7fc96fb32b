/*
 * Maps whichever variant a Parameters value holds to an Int by forwarding it to that variant's own
 * validity() method, so the visitor adds no scoring logic of its own. UntypedParameters has its
 * own visit method and is scored the same way as the named variants, separately from the
 * unknown(json) fallback.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue

internal class ParametersValidityVisitor :
    ConfigurationUpdateParams.Parameters.Visitor<Int> {

    override fun visitClassifyV2(classifyV2: ClassifyV2Parameters) = classifyV2.validity()

    override fun visitExtractV2(extractV2: ExtractV2Parameters) = extractV2.validity()

    override fun visitParseV2(parseV2: ParseV2Parameters) = parseV2.validity()

    override fun visitSplitV1(splitV1: SplitV1Parameters) = splitV1.validity()

    override fun visitSpreadsheetV1(
        spreadsheetV1: ConfigurationUpdateParams.Parameters.SpreadsheetV1
    ) = spreadsheetV1.validity()

    override fun visitUnknown(unknown: UntypedParameters) = unknown.validity()

    // Unrecognized JSON contributes nothing to the validity score.
    override fun unknown(json: JsonValue?) = 0
}
