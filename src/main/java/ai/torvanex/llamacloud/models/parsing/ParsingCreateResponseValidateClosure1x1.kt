/*
 * Function object that runs validate on a Usage value and returns nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateResponseValidateClosure1x1 : (ParsingCreateResponse.Usage) -> Unit {

    override fun invoke(it: ParsingCreateResponse.Usage) {
        it.validate()
    }
}
