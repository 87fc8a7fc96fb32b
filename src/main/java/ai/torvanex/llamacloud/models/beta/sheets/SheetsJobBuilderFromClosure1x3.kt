/*
 * Makes a new mutable list holding the same WorksheetMetadata elements in order; the elements
 * themselves are shared, not copied.
 */
package ai.torvanex.llamacloud.models.beta.sheets

internal object SheetsJobBuilderFromClosure1x3 :
    (List<SheetsJob.WorksheetMetadata>) -> List<SheetsJob.WorksheetMetadata> {
    override fun invoke(param: List<SheetsJob.WorksheetMetadata>): List<SheetsJob.WorksheetMetadata> =
        param.toMutableList()
}
