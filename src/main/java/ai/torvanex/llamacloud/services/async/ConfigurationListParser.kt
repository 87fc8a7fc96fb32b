package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.configurations.ConfigurationListPageAsync

/** Parses the raw HTTP response of a configuration list request into its page. */
internal object ConfigurationListParser :
    (HttpResponseFor<ConfigurationListPageAsync>) -> ConfigurationListPageAsync {

    /**
     * A stateless singleton, so one instance can serve anywhere a response-to-page function is
     * expected.
     */
    override fun invoke(it: HttpResponseFor<ConfigurationListPageAsync>): ConfigurationListPageAsync = it.parse()
}
