/*
 * Runs validate() on a TablesAsSpreadsheet options object, wrapped so that it can be passed around
 * as a plain function.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ValidateTablesAsSpreadsheet :
    (ParseV2Parameters.OutputOptions.TablesAsSpreadsheet) -> Unit {

    override fun invoke(it: ParseV2Parameters.OutputOptions.TablesAsSpreadsheet) {
        it.validate()
    }
}
