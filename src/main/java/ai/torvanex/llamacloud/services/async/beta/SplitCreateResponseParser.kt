/*
 * Unwraps an already typed HTTP response into its SplitCreateResponse by calling parse(), fitting
 * anywhere a plain function is expected.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.split.SplitCreateResponse

internal class SplitCreateResponseParser : (HttpResponseFor<SplitCreateResponse>) -> SplitCreateResponse {

    override fun invoke(it: HttpResponseFor<SplitCreateResponse>): SplitCreateResponse {
        return it.parse()
    }
}
