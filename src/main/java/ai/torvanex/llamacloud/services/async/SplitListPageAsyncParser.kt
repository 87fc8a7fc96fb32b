/*
 * Singleton function value that turns a typed raw response into a list page via parse().
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.split.SplitListPageAsync

internal object SplitListPageAsyncParser : (HttpResponseFor<SplitListPageAsync>) -> SplitListPageAsync {

    /**
     * Exceptions from parse() propagate unchanged, since nothing here catches them.
     */
    override fun invoke(response: HttpResponseFor<SplitListPageAsync>): SplitListPageAsync {
        return response.parse()
    }
}
