/*
 * Calls validate on each WebhookConfiguration in the list, in list order, and returns Unit, so an
 * empty list checks nothing.
 */
package ai.torvanex.llamacloud.models.parsing

internal object ParsingCreateParamsBodyValidateClosure1x9 :
    (List<ParsingCreateParams.WebhookConfiguration>) -> Unit {

    override fun invoke(it: List<ParsingCreateParams.WebhookConfiguration>) = it.forEach {
        it.validate()
    }
}
