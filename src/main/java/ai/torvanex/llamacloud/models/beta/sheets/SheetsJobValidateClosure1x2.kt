/*
 * Calls validate on the given File, imported from the files model package.
 */
package ai.torvanex.llamacloud.models.beta.sheets

import ai.torvanex.llamacloud.models.files.File

internal object SheetsJobValidateClosure1x2 : (File) -> Unit {
    override fun invoke(param: File) {
        param.validate()
    }
}
