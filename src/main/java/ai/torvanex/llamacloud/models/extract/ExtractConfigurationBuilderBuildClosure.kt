/*
 * Turns a list of strings into an immutable list using the core toImmutable helper.
 */
package ai.torvanex.llamacloud.models.extract

import ai.torvanex.llamacloud.core.toImmutable

internal object ExtractConfigurationBuilderBuildClosure : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toImmutable()
}
