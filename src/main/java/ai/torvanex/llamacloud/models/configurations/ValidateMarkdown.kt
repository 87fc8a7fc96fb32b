/*
 * Runs validate() on a Markdown options object and is reusable as a plain function.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ValidateMarkdown : (ParseV2Parameters.OutputOptions.Markdown) -> Unit {

    override fun invoke(it: ParseV2Parameters.OutputOptions.Markdown) {
        it.validate()
    }
}
