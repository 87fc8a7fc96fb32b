/*
 * Passes a list of strings to toImmutable and returns whatever it gives back.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

import ai.torvanex.llamacloud.core.toImmutable

internal object TextNodeBuilderBuildClosure3 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>) = it.toImmutable()
}
