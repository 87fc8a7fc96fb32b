/*
 * Deserializes a sync response body into an IndexSyncResponse with the supplied Jackson mapper,
 * for use as the shared sync handler.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.indexes.IndexSyncResponse

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class IndexServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure4(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<IndexSyncResponse> {

    override fun handle(response: HttpResponse): IndexSyncResponse =
        try {
            // Only the body stream is consumed here; the sync closure closes the response through
            // its use block.
            jsonMapper.readValue(response.body(), object : TypeReference<IndexSyncResponse>() {})
        } catch (e: Exception) {
            // Read and mapping errors alike surface as LlamaCloudInvalidDataException wrapping the
            // original exception.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
