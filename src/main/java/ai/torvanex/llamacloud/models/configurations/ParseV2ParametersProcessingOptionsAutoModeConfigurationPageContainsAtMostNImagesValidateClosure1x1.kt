/*
 * Visitor over PageContainsAtMostNImages that walks both known forms and returns nothing.
 */
package ai.torvanex.llamacloud.models.configurations

class ParseV2ParametersProcessingOptionsAutoModeConfigurationPageContainsAtMostNImagesValidateClosure1x1 internal constructor() :
    ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNImages.Visitor<
        Unit
    > {

    // Integer and string cases accept any value, with no range or content check.
    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
