/*
 * Exposes a layout-elements-count condition's validity() score as a plain function, usable
 * wherever a (condition) -> Int is expected.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLayoutElements

internal object PageContainsAtLeastNLayoutElementsBestMatches :
    (PageContainsAtLeastNLayoutElements) -> Int {

    override fun invoke(condition: PageContainsAtLeastNLayoutElements) = condition.validity()
}
