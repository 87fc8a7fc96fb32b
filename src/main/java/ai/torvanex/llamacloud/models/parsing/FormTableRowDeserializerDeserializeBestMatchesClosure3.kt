/*
 * Maps a table row to the Int returned by its validity method.
 */
package ai.torvanex.llamacloud.models.parsing

internal object FormTableRowDeserializerDeserializeBestMatchesClosure3 : (FormTable.Row) -> Int {

    override fun invoke(it: FormTable.Row) = it.validity()
}
