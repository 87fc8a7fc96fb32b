/*
 * Visits a layout-elements-count condition and accepts both its integer and string forms without
 * any check, returning nothing.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLayoutElements

class PageContainsAtLeastNLayoutElementsValidateVisitor :
    PageContainsAtLeastNLayoutElements.Visitor<Unit> {

    override fun visitInteger(integer: Long) {}

    override fun visitString(string: String) {}
}
