/*
 * Validates one table row: a plain string needs no checks, while cell items run their own
 * validate.
 */
package ai.torvanex.llamacloud.models.parsing

class FormTableRowValidateClosure1x1 internal constructor() : FormTable.Row.Visitor<Unit> {

    override fun visitString(string: String) {}

    override fun visitFormTableCellItems(formTableCellItems: FormTableCellItems) {
        formTableCellItems.validate()
    }
}
