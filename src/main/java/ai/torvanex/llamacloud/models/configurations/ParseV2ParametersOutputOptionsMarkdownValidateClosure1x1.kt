/*
 * Calls validate on an OutputOptions.Markdown.Tables value; exceptions from validate propagate
 * unchanged to the caller.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ParseV2ParametersOutputOptionsMarkdownValidateClosure1x1 : (ParseV2Parameters.OutputOptions.Markdown.Tables) -> Unit {

    override fun invoke(it: ParseV2Parameters.OutputOptions.Markdown.Tables) {
        it.validate()
    }
}
