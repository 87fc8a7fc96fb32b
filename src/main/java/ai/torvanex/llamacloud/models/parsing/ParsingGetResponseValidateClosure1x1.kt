/*
 * Validates a forms value by calling its validate; returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingGetResponseValidateClosure1x1 : (ParsingGetResponse.Forms) -> Unit {

    override fun invoke(it: ParsingGetResponse.Forms) {
        it.validate()
    }
}
