/*
 * Reads a response body as JSON into the IndexListPageResponse that list pages are built from,
 * using the supplied Jackson mapper.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.indexes.IndexListPageResponse

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class IndexServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<IndexListPageResponse> {

    override fun handle(response: HttpResponse): IndexListPageResponse =
        try {
            // The body is only read, not closed; closing is left to whoever invoked the handler,
            // such as the list closure's use block.
            jsonMapper.readValue(response.body(), object : TypeReference<IndexListPageResponse>() {})
        } catch (e: Exception) {
            // Every exception is wrapped, so callers see one error type whether reading or mapping
            // failed.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
