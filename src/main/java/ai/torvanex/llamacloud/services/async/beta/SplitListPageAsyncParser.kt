/*
 * Unwraps a typed HTTP response into its SplitListPageAsync by calling parse(), usable wherever a
 * function from response to value is needed.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.split.SplitListPageAsync

internal class SplitListPageAsyncParser :
    (HttpResponseFor<SplitListPageAsync>) -> SplitListPageAsync {

    override fun invoke(it: HttpResponseFor<SplitListPageAsync>): SplitListPageAsync {
        return it.parse()
    }
}
