/*
 * Passes a BBox list through toImmutable and returns the result.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object FormTableBuilderBuildClosure2 : (List<BBox>) -> List<BBox> {

    override fun invoke(it: List<BBox>) = it.toImmutable()
}
