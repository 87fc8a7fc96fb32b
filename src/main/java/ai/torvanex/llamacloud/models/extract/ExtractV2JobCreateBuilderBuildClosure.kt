/*
 * Maps a list of strings through the core toImmutable helper, as a reusable function object.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.toImmutable

internal object ExtractV2JobCreateBuilderBuildClosure : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toImmutable()
}
