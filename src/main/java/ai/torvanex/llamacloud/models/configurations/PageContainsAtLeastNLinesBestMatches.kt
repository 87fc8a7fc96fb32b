/*
 * Exposes a lines-count condition's validity() score as a plain function, usable wherever a
 * (condition) -> Int is expected.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLines

internal object PageContainsAtLeastNLinesBestMatches : (PageContainsAtLeastNLines) -> Int {

    override fun invoke(condition: PageContainsAtLeastNLines) = condition.validity()
}
