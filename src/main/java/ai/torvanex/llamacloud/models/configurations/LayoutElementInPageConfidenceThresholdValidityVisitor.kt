/*
 * Visitor that scores a confidence threshold: a number or a string counts as 1, and any
 * unrecognized JSON, including null, counts as 0, which keeps totals summable.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue

object LayoutElementInPageConfidenceThresholdValidityVisitor :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.LayoutElementInPageConfidenceThreshold.Visitor<
        Int
    > {

    override fun visitNumber(number: Double) = 1

    override fun visitString(string: String) = 1

    override fun unknown(json: JsonValue?) = 0
}
