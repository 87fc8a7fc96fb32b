/*
 * Hands a SheetsJob.WorksheetMetadata list to toImmutable; being an object, one shared stateless
 * instance serves every call.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.core.toImmutable

internal object SheetsJobBuilderBuildClosure3 :
    (List<SheetsJob.WorksheetMetadata>) -> List<SheetsJob.WorksheetMetadata> {
    override fun invoke(param: List<SheetsJob.WorksheetMetadata>): List<SheetsJob.WorksheetMetadata> =
        param.toImmutable()
}
