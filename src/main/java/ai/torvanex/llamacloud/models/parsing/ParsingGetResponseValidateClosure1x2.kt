/*
 * Validates an images content metadata value by calling its validate; returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingGetResponseValidateClosure1x2 : (ParsingGetResponse.ImagesContentMetadata) -> Unit {

    override fun invoke(it: ParsingGetResponse.ImagesContentMetadata) {
        it.validate()
    }
}
