/*
 * Returns a new mutable copy of the strings, so later edits never reach the caller's list.
 */
package ai.torvanex.llamacloud.models.configurations

internal object CopyFilenameMatchGlobList : (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toMutableList()
}
