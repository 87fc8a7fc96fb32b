/*
 * Passes a list of strings through toImmutable and returns whatever that call produces.
 */
package ai.torvanex.llamacloud.models.batches

import ai.torvanex.llamacloud.core.toImmutable

internal object BatchCreateParamsBodyBuilderBuildClosure :
    (List<String>) -> List<String> {

    override fun invoke(it: List<String>) = it.toImmutable()
}
