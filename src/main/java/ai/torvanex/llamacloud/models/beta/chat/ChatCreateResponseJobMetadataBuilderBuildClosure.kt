/*
 * A function object that hands its string list to Utils.toImmutable and returns that result.
 */
package ai.torvanex.llamacloud.models.beta.chat

import ai.torvanex.llamacloud.core.Utils

internal object ChatCreateResponseJobMetadataBuilderBuildClosure : (List<String>) -> List<String> {
    override fun invoke(it: List<String>): List<String> = Utils.toImmutable(it)
}
