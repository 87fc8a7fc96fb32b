/*
 * Hands a BBox list to Utils.toImmutable and returns the immutable result.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.Utils

internal object ImmutableBBoxList : (List<BBox>) -> List<BBox> {

    override fun invoke(it: List<BBox>): List<BBox> {
        return Utils.toImmutable(it)
    }
}
