/*
 * Does the same for BBox lists, returning whatever the core toImmutable helper produces.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.toImmutable

internal object ListItemBuilderBuildClosure2 : (List<BBox>) -> List<BBox> {

    override fun invoke(it: List<BBox>): List<BBox> {
        return it.toImmutable()
    }
}
