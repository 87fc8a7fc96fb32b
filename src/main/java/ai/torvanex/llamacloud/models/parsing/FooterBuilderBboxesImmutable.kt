/*
 * Function object that passes a bounding-box list to toImmutable and returns its result.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object FooterBuilderBboxesImmutable : (List<BBox>) -> List<BBox> {

    override fun invoke(it: List<BBox>): List<BBox> = it.toImmutable()
}
