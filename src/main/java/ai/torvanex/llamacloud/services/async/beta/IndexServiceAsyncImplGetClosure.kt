/*
 * Singleton function object mapping a typed HTTP response to IndexGetResponse; it only returns
 * response.parse(), so the response does the parsing.
 */
package ai.torvanex.llamacloud.services.async.beta

import ai.torvanex.llamacloud.core.http.HttpResponseFor
import ai.torvanex.llamacloud.models.beta.indexes.IndexGetResponse

internal object IndexServiceAsyncImplGetClosure : (HttpResponseFor<IndexGetResponse>) -> IndexGetResponse {

    override fun invoke(response: HttpResponseFor<IndexGetResponse>): IndexGetResponse {
        return response.parse()
    }
}
