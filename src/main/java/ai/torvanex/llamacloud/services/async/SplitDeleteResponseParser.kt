/*
 * Singleton function value that turns a typed raw response into its split delete result by
 * delegating to parse().
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.split.SplitDeleteResponse

internal object SplitDeleteResponseParser : (HttpResponseFor<SplitDeleteResponse>) -> SplitDeleteResponse {

    /**
     * Exceptions from parse() propagate unchanged, since nothing here catches them.
     */
    override fun invoke(response: HttpResponseFor<SplitDeleteResponse>): SplitDeleteResponse {
        return response.parse()
    }
}
