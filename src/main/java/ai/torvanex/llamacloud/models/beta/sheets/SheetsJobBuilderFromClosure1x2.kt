/*
 * Copies a SheetsJob.Region list into a new mutable list, so later additions leave the source
 * untouched.
 */
package ai.torvanex.llamacloud.models.beta.sheets

internal object SheetsJobBuilderFromClosure1x2 :
    (List<SheetsJob.Region>) -> List<SheetsJob.Region> {
    override fun invoke(param: List<SheetsJob.Region>): List<SheetsJob.Region> =
        param.toMutableList()
}
