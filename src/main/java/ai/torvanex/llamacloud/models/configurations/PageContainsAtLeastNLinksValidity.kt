/*
 * Scores a links-count condition: 1 when it holds an integer or a string, 0 when its JSON form is
 * unknown.
 */
package ai.torvanex.llamacloud.models.configurations

import ai.torvanex.llamacloud.core.JsonValue
import ai.torvanex.llamacloud.models.configurations.ParseV2Parameters.ProcessingOptions.AutoModeConfiguration.PageContainsAtLeastNLinks

class PageContainsAtLeastNLinksValidity :
    PageContainsAtLeastNLinks.Visitor<Int> {

    override fun visitInteger(integer: Long) = 1

    override fun visitString(string: String) = 1

    override fun unknown(json: JsonValue?) = 0
}
