/*
 * Maps a string list through Utils.toImmutable, and callers receive that call's result typed as
 * List.
 */
package ai.torvanex.llamacloud.models.pipelines.documents

import ai.torvanex.llamacloud.core.Utils

internal object CloudDocumentCreateBuilderBuildClosure2 : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = Utils.toImmutable(it)
}
