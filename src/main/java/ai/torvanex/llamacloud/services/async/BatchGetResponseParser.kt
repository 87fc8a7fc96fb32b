/*
 * Exposes a typed get response's parse call as a function value usable wherever a
 * response-to-result mapping is expected.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.batches.BatchGetResponse

internal object BatchGetResponseParser : (HttpResponseFor<BatchGetResponse>) -> BatchGetResponse {

    override fun invoke(it: HttpResponseFor<BatchGetResponse>) = it.parse()
}
