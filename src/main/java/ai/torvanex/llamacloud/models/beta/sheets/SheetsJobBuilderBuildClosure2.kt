/*
 * Same pass-through to toImmutable as for strings, typed for SheetsJob.Region lists; the object
 * holds no state between calls.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.core.toImmutable

internal object SheetsJobBuilderBuildClosure2 :
    (List<SheetsJob.Region>) -> List<SheetsJob.Region> {
    override fun invoke(param: List<SheetsJob.Region>): List<SheetsJob.Region> = param.toImmutable()
}
