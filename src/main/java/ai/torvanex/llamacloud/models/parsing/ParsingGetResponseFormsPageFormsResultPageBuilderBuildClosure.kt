/*
 * Passes a list of Form values through the core toImmutable helper and returns that result.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal class ParsingGetResponseFormsPageFormsResultPageBuilderBuildClosure :
    (List<Form>) -> List<Form> {

    override fun invoke(it: List<Form>) = it.toImmutable()
}
