/*
 * Calls validate on the Usage part of a ParsingCancelResponse and returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCancelResponseValidateClosure1x1 : (ParsingCancelResponse.Usage) -> Unit {

    override fun invoke(it: ParsingCancelResponse.Usage) {
        it.validate()
    }
}
