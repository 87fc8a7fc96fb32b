/*
 * Passes a list of strings to Utils.toImmutable and returns its result, packaged as a reusable
 * function object.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.Utils

internal object BuildImmutableGlobList : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = Utils.toImmutable(it)
}
