/*
 * Exposes a typed cancel response's parse call as a plain function value that can be passed where
 * a function is expected.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.batches.BatchCancelResponse

internal object BatchCancelResponseParser : (HttpResponseFor<BatchCancelResponse>) -> BatchCancelResponse {

    override fun invoke(it: HttpResponseFor<BatchCancelResponse>) = it.parse()
}
