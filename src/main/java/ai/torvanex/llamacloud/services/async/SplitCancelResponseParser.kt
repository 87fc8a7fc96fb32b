/*
 * Singleton function value that turns a typed raw response into its split cancel result by
 * delegating to parse().
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.split.SplitCancelResponse

internal object SplitCancelResponseParser : (HttpResponseFor<SplitCancelResponse>) -> SplitCancelResponse {

    /**
     * Exceptions from parse() propagate unchanged, since nothing here catches them.
     */
    override fun invoke(response: HttpResponseFor<SplitCancelResponse>): SplitCancelResponse {
        return response.parse()
    }
}
