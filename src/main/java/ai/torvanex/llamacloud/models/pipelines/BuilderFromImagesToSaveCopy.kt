/*
 * Copies an ImagesToSave list into a new MutableList, so later builder edits leave the source
 * untouched.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object BuilderFromImagesToSaveCopy :
    (List<LlamaParseParameters.ImagesToSave>) -> MutableList<LlamaParseParameters.ImagesToSave> {

    override fun invoke(it: List<LlamaParseParameters.ImagesToSave>) = it.toMutableList()
}
