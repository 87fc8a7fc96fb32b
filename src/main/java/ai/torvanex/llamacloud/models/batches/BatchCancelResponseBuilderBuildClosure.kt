/*
 * Function object that passes a list of cancel results to toImmutable and returns that call's
 * result.
 */
package ai.torvanex.llamacloud.models.batches

import ai.torvanex.llamacloud.core.toImmutable

internal object BatchCancelResponseBuilderBuildClosure :
    (List<BatchCancelResponse.Result>) -> List<BatchCancelResponse.Result> {

    override fun invoke(it: List<BatchCancelResponse.Result>) = it.toImmutable()
}
