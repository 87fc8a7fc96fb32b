/*
 * Passes a result list through Utils.toImmutable and returns its output, packaged as a singleton
 * function object.
 */
package ai.torvanex.llamacloud.models.batches

import ai.torvanex.llamacloud.core.Utils

internal object BatchCreateResponseBuilderBuildClosure :
    (List<BatchCreateResponse.Result>) -> List<BatchCreateResponse.Result> {
    override fun invoke(results: List<BatchCreateResponse.Result>): List<BatchCreateResponse.Result> =
        Utils.toImmutable(results)
}
