/*
 * Checks one FailPageMode by delegating to its own validate method, as a function object.
 */
package ai.torvanex.llamacloud.models.pipelines

import ai.torvanex.llamacloud.models.parsing.FailPageMode

internal object ValidateFailPageMode : (FailPageMode) -> Unit {

    override fun invoke(it: FailPageMode) { it.validate() }
}
