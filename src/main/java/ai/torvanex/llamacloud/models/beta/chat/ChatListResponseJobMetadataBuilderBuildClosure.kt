/*
 * Function object that passes a string list to toImmutable and returns what that call gives back.
 */
package ai.torvanex.llamacloud.models.beta.chat

import ai.torvanex.llamacloud.core.toImmutable

internal object ChatListResponseJobMetadataBuilderBuildClosure : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> =
        it.toImmutable()
}
