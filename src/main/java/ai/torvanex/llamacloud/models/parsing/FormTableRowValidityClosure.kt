/*
 * Scores one table row: a plain string counts as 1, cell items use their own validity, and the
 * unknown case scores 0, even for null JSON.
 */
package ai.torvanex.llamacloud.models.parsing

import ai.torvanex.llamacloud.core.JsonValue

class FormTableRowValidityClosure internal constructor() : FormTable.Row.Visitor<Int> {

    override fun visitString(string: String) = 1

    override fun visitFormTableCellItems(formTableCellItems: FormTableCellItems) =
        formTableCellItems.validity()

    override fun unknown(json: JsonValue?) = 0
}
