/*
 * Exposes a links-count condition's validity() score as a plain function, usable wherever a
 * (condition) -> Int is expected.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLinks

internal object PageContainsAtLeastNLinksBestMatches : (PageContainsAtLeastNLinks) -> Int {

    override fun invoke(condition: PageContainsAtLeastNLinks) = condition.validity()
}
