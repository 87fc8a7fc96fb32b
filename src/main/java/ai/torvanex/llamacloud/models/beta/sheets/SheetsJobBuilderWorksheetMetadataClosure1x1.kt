/*
 * Returns a new mutable copy of the WorksheetMetadata list; an empty input yields a new empty list
 * rather than the same instance.
 */
package ai.torvanex.llamacloud.models.beta.sheets

internal object SheetsJobBuilderWorksheetMetadataClosure1x1 :
    (List<SheetsJob.WorksheetMetadata>) -> List<SheetsJob.WorksheetMetadata> {
    override fun invoke(param: List<SheetsJob.WorksheetMetadata>): List<SheetsJob.WorksheetMetadata> =
        param.toMutableList()
}
