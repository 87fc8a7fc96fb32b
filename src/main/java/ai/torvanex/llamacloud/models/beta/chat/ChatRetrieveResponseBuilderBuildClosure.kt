/*
 * Function object that hands a list of response events to toImmutable and returns whatever that
 * call yields.
 */
package ai.torvanex.llamacloud.models.beta.chat

import ai.torvanex.llamacloud.core.toImmutable

internal object ChatRetrieveResponseBuilderBuildClosure :
    (List<ChatRetrieveResponse.Event>) -> List<ChatRetrieveResponse.Event> {

    override fun invoke(
        it: List<ChatRetrieveResponse.Event>
    ): List<ChatRetrieveResponse.Event> = it.toImmutable()
}
