/*
 * Unit visitor over PageShorterThanNChars whose integer and string branches are both empty, so
 * visiting either variant returns normally.
 */
package ai.torvanex.llamacloud.models.parsing

/** Accepts every known variant without further checks. */
class ParsingCreateParamsProcessingOptionsAutoModeConfigurationPageShorterThanNCharsValidateClosure1x1 internal constructor() :
    ParsingCreateParams.ProcessingOptions.AutoModeConfiguration.PageShorterThanNChars.Visitor<Unit> {

    /**
     * Any Long passes, zero and negatives included.
     */
    override fun visitInteger(integer: Long) {}

    /**
     * Any string passes unchecked.
     */
    override fun visitString(string: String) {}
}
