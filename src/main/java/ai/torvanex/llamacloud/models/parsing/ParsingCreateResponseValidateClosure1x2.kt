/*
 * Function object that runs validate on a UserMetadata value and returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateResponseValidateClosure1x2 : (ParsingCreateResponse.UserMetadata) -> Unit {

    override fun invoke(it: ParsingCreateResponse.UserMetadata) {
        it.validate()
    }
}
