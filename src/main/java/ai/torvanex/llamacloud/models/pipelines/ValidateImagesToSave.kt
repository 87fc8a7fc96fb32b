/*
 * Calls validate on each ImagesToSave in list order; an empty list checks nothing.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object ValidateImagesToSave : (List<LlamaParseParameters.ImagesToSave>) -> Unit {

    override fun invoke(it: List<LlamaParseParameters.ImagesToSave>) =
        it.forEach {
            it.validate()
        }
}
