/*
 * Passes a list of items pages through the core toImmutable helper and returns that result
 * unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal class ParsingGetResponseItemsBuilderBuildClosure : (List<ParsingGetResponse.Items.Page>) -> List<ParsingGetResponse.Items.Page> {

    override fun invoke(it: List<ParsingGetResponse.Items.Page>) =
        it.toImmutable()
}
