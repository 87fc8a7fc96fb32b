/*
 * Validates one job reference by delegating to its own validate method, returning nothing.
 */
package ai.torvanex.llamacloud.models.batches

internal object BatchCancelResponseResultValidateClosure1x1 :
    (BatchCancelResponse.Result.JobReference) -> Unit {

    override fun invoke(it: BatchCancelResponse.Result.JobReference) {
        it.validate()
    }
}
