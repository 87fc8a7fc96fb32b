/*
 * Copies a category list into a new MutableList with toMutableList, so adding or removing items in
 * the copy does not change the source.
 */
package ai.torvanex.llamacloud.models.split

import ai.torvanex.llamacloud.models.beta.split.SplitCategory

internal object SplitListResponseBuilderCategoriesClosure1x1 :
    Function1<List<SplitCategory>,
        MutableList<SplitCategory>> {

    override fun invoke(
        it: List<SplitCategory>
    ): MutableList<SplitCategory> =
        it.toMutableList()
}
