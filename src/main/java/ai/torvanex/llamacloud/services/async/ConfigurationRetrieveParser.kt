package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.configurations.ConfigurationResponse

/** Parses the raw HTTP response of a configuration retrieve request. */
internal object ConfigurationRetrieveParser : (HttpResponseFor<ConfigurationResponse>) -> ConfigurationResponse {

    /**
     * Nothing is parsed until this function is invoked, and the object keeps no state.
     */
    override fun invoke(it: HttpResponseFor<ConfigurationResponse>): ConfigurationResponse = it.parse()
}
