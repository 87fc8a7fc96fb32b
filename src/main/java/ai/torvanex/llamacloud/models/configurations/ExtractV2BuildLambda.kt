/*
 * Turns a string list into an immutable list through the core toImmutable helper.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.toImmutable

internal object ExtractV2BuildLambda : (List<String>) -> List<String> {

    override fun invoke(it: List<String>) = it.toImmutable()
}
