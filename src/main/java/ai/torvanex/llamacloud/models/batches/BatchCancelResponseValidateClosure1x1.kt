/*
 * Calls validate on each cancel result in list order; an empty list checks nothing.
 */
package ai.torvanex.llamacloud.models.batches

internal object BatchCancelResponseValidateClosure1x1 : (List<BatchCancelResponse.Result>) -> Unit {

    override fun invoke(it: List<BatchCancelResponse.Result>) {
        it.forEach { it.validate() }
    }
}
