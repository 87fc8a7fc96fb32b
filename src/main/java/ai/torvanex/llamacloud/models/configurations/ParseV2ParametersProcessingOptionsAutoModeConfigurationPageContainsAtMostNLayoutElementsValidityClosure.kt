/*
 * Scores a PageContainsAtMostNLayoutElements value: an integer or a string form each count as 1.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNLayoutElementsValidityClosure internal constructor() :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNLayoutElements.Visitor<
        Int
    > {

    override fun visitInteger(integer: Long) = 1

    override fun visitString(string: String) = 1

    // JSON outside both known forms scores 0, so a known form always outscores it.
    override fun unknown(json: JsonValue?) = 0
}
