/*
 * Unwraps a typed HTTP response into its SplitGetResponse by calling parse(), usable wherever a
 * function from response to value is needed.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.split.SplitGetResponse

internal class SplitGetResponseParser :
    (HttpResponseFor<SplitGetResponse>) -> SplitGetResponse {

    override fun invoke(it: HttpResponseFor<SplitGetResponse>): SplitGetResponse {
        return it.parse()
    }
}
