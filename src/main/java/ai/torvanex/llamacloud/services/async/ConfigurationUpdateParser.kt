package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.configurations.ConfigurationResponse

/** Parses the raw HTTP response of a configuration update request. */
internal object ConfigurationUpdateParser : (HttpResponseFor<ConfigurationResponse>) -> ConfigurationResponse {

    /**
     * Has the same result type as the retrieve parser; all parsing is left to parse().
     */
    override fun invoke(it: HttpResponseFor<ConfigurationResponse>): ConfigurationResponse = it.parse()
}
