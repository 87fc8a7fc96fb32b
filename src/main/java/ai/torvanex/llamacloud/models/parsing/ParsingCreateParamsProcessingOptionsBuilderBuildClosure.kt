/*
 * Function object that hands an AutoModeConfiguration list to Utils.toImmutable and returns that
 * call's result unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.Utils

internal object ParsingCreateParamsProcessingOptionsBuilderBuildClosure :
    (List<ParsingCreateParams.ProcessingOptions.AutoModeConfiguration>) ->
        List<ParsingCreateParams.ProcessingOptions.AutoModeConfiguration> {

    /**
     * The parameter keeps the name it, and the annotation turns off the compiler's name-shadowing
     * warning for this method.
     */
    @Suppress("NAME_SHADOWING")
    override fun invoke(
        it: List<ParsingCreateParams.ProcessingOptions.AutoModeConfiguration>
    ) = Utils.toImmutable(it)
}
