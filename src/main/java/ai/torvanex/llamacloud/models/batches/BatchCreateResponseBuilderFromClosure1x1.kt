/*
 * Copies the given results into a new mutable list, so later edits leave the caller's list
 * untouched.
 */
package ai.torvanex.llamacloud.models.batches

internal object BatchCreateResponseBuilderFromClosure1x1 :
    (List<BatchCreateResponse.Result>) -> List<BatchCreateResponse.Result> {
    override fun invoke(results: List<BatchCreateResponse.Result>): List<BatchCreateResponse.Result> =
        results.toMutableList()
}
