/*
 * Passes a list of forms pages through the core toImmutable helper and returns that result
 * unchanged.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal class ParsingGetResponseFormsBuilderBuildClosure :
    (List<ParsingGetResponse.Forms.Page>) -> List<ParsingGetResponse.Forms.Page> {

    override fun invoke(it: List<ParsingGetResponse.Forms.Page>) =
        it.toImmutable()
}
