package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

/** Return a score telling how well this instance fits with [PageContainsAtMostNWords]. */
class ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtMostNWordsValidityClosure internal constructor() :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNWords.Visitor<
        Int
    > {

    override fun visitInteger(integer: Long) = 1

    override fun visitString(string: String) = 1

    override fun unknown(json: JsonValue?) = 0
}
