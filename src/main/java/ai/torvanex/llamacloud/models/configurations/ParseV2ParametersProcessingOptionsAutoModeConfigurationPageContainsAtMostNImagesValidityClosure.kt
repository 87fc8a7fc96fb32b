/*
 * Scores a PageContainsAtMostNImages value by form: an integer or a string each yield 1.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNImagesValidityClosure internal constructor() :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNImages.Visitor<
        Int
    > {

    override fun visitInteger(integer: Long) = 1

    override fun visitString(string: String) = 1

    // JSON that fits neither known form yields 0, lower than either valid form.
    override fun unknown(json: JsonValue?) = 0
}
