/*
 * Singleton function that calls validate() on a FailureHandlingConfig, returning nothing.
 */
package ai.torvanex.llamacloud.models

internal object CloudConfluenceDataSourceValidateClosure1x1 : (FailureHandlingConfig) -> Unit {

    override fun invoke(item: FailureHandlingConfig) {
        item.validate()
    }
}
