/*
 * Visits a links-count condition and accepts both its integer and string forms without any check,
 * returning nothing.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLinks

class PageContainsAtLeastNLinksValidateVisitor :
    PageContainsAtLeastNLinks.Visitor<Unit> {

    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
