/*
 * Passes a string list through the core toImmutable helper and returns the result, as a reusable
 * function object.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.toImmutable

internal object ConfigurationResponseParametersSpreadsheetV1BuilderBuildClosure : (List<String>) -> List<String> {

    override fun invoke(value: List<String>): List<String> {
        return value.toImmutable()
    }
}
