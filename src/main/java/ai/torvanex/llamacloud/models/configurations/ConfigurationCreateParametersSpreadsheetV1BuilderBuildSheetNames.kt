/*
 * Passes a list of sheet names through toImmutable, as a singleton list-to-list function for
 * String lists.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.toImmutable

internal object ConfigurationCreateParametersSpreadsheetV1BuilderBuildSheetNames :
    (List<String>) -> List<String> {

    override fun invoke(it: List<String>): List<String> = it.toImmutable()
}
