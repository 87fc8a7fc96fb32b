/*
 * Maps a list of doubles through toImmutable and returns that call's result.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

import ai.torvanex.llamacloud.core.toImmutable

internal object TextNodeBuilderBuildClosure : (List<Double>) -> List<Double> {

    override fun invoke(it: List<Double>) = it.toImmutable()
}
