/*
 * Singleton function value that turns a typed raw response into its split get result via parse().
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.split.SplitGetResponse

internal object SplitGetResponseParser : (HttpResponseFor<SplitGetResponse>) -> SplitGetResponse {

    /**
     * Exceptions from parse() propagate unchanged, since nothing here catches them.
     */
    override fun invoke(response: HttpResponseFor<SplitGetResponse>): SplitGetResponse {
        return response.parse()
    }
}
