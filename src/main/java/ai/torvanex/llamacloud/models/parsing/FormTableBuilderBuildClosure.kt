/*
 * Passes the list of FormTable.Row lists through toImmutable and returns that result.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object FormTableBuilderBuildClosure : (List<List<FormTable.Row>>) -> List<List<FormTable.Row>> {

    override fun invoke(it: List<List<FormTable.Row>>) = it.toImmutable()
}
