/*
 * Exposes a typed create response's parse call as a function object so callers can map over
 * responses.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.batches.BatchCreateResponse

internal object BatchCreateResponseParser : (HttpResponseFor<BatchCreateResponse>) -> BatchCreateResponse {

    override fun invoke(it: HttpResponseFor<BatchCreateResponse>) = it.parse()
}
