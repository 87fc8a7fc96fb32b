/*
 * Converts a typed HttpResponseFor into its ConfigurationCreate by calling parse. It is a
 * stateless object that fits anywhere a one-argument function is expected.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.configurations.ConfigurationCreate

internal object ExtractServiceAsyncImplGenerateSchemaClosure :
    Function1<HttpResponseFor<ConfigurationCreate>, ConfigurationCreate> {

    override fun invoke(it: HttpResponseFor<ConfigurationCreate>): ConfigurationCreate = it.parse()
}
