package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

/** Return a score telling how well this instance fits with [PageContainsAtMostNTables]. */
class ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageContainsAtMostNTablesValidityClosure internal constructor() :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageContainsAtMostNTables.Visitor<
        Int
    > {

    override fun visitInteger(integer: Long) = 1

    override fun visitString(string: String) = 1

    override fun unknown(json: JsonValue?) = 0
}
