/*
 * Finishes a builder's ImagesToSave list by passing it through toImmutable, as a reusable function
 * object.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.core.toImmutable

internal object BuilderBuildImagesToSave :
    (List<LlamaParseParameters.ImagesToSave>) -> List<LlamaParseParameters.ImagesToSave> {

    override fun invoke(it: List<LlamaParseParameters.ImagesToSave>) = it.toImmutable()
}
