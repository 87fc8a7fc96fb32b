/*
 * Checks a Priority value by delegating to its validate method.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object ValidatePriority : (LlamaParseParameters.Priority) -> Unit {

    override fun invoke(it: LlamaParseParameters.Priority) { it.validate() }
}
