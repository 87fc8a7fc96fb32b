/*
 * Calls validate() on each ImagesToSave entry in list order, so an empty list passes without any
 * check.
 */
package ai.torvanex.llamacloud.models.configurations

internal object ValidateImagesToSaveList :
    (List<ParseV2Parameters.OutputOptions.ImagesToSave>) -> Unit {

    override fun invoke(it: List<ParseV2Parameters.OutputOptions.ImagesToSave>) {
        it.forEach { it.validate() }
    }
}
