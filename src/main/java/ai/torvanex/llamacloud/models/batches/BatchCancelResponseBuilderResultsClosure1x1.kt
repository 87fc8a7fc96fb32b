/*
 * Does the same copy as the From variant: cancel results go into a fresh MutableList, and the
 * input is untouched.
 */
package ai.torvanex.llamacloud.models.batches

internal object BatchCancelResponseBuilderResultsClosure1x1 :
    (List<BatchCancelResponse.Result>) -> MutableList<BatchCancelResponse.Result> {

    override fun invoke(it: List<BatchCancelResponse.Result>) = it.toMutableList()
}
