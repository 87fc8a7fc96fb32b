/*
 * Exposes an images-count condition's validity() score as a plain function, usable wherever a
 * (condition) -> Int is expected.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNImages

internal object PageContainsAtLeastNImagesBestMatches : (PageContainsAtLeastNImages) -> Int {

    override fun invoke(condition: PageContainsAtLeastNImages) = condition.validity()
}
