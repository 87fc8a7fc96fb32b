/*
 * Checks a ModelName by delegating to its validate method, as a function object.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object ValidateModelName : (LlmParameters.ModelName) -> Unit {

    override fun invoke(it: LlmParameters.ModelName) { it.validate() }
}
