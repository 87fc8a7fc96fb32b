/*
 * Singleton function value that turns a typed raw response into its split create result by
 * delegating to parse().
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.split.SplitCreateResponse

internal object SplitCreateResponseParser : (HttpResponseFor<SplitCreateResponse>) -> SplitCreateResponse {

    /**
     * Exceptions from parse() propagate unchanged, since nothing here catches them.
     */
    override fun invoke(response: HttpResponseFor<SplitCreateResponse>): SplitCreateResponse {
        return response.parse()
    }
}
