/*
 * Exposes a typed list response's parse call as a function that yields a BatchListPageAsync.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.batches.BatchListPageAsync

internal object BatchListPageParser :
    (HttpResponseFor<BatchListPageAsync>) -> BatchListPageAsync {

    override fun invoke(it: HttpResponseFor<BatchListPageAsync>) = it.parse()
}
