/*
 * Shallow-copies ImagesToSave into a new MutableList that a builder can grow or shrink freely.
 */
package ai.torvanex.llamacloud.models.pipelines

internal object BuilderImagesToSaveCopy :
    (List<LlamaParseParameters.ImagesToSave>) -> MutableList<LlamaParseParameters.ImagesToSave> {

    override fun invoke(it: List<LlamaParseParameters.ImagesToSave>) = it.toMutableList()
}
