/*
 * Function object passing a list of Long values to Utils.toImmutable and returning its result
 * unchanged.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

import ai.torvanex.llamacloud.core.Utils

internal object CloudDocumentCreateBuilderBuildClosure3 : (List<Long>) -> List<Long> {

    override fun invoke(it: List<Long>): List<Long> = Utils.toImmutable(it)
}
