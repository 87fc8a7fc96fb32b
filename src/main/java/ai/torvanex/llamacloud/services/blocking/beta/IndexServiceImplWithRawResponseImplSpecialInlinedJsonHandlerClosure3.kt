/*
 * Maps a response body to an IndexGetResponse through the supplied Jackson mapper and reports any
 * read problem as invalid data.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.indexes.IndexGetResponse

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class IndexServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure3(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<IndexGetResponse> {

    override fun handle(response: HttpResponse): IndexGetResponse =
        try {
            // The TypeReference subclass carries the exact target type to Jackson; the response is
            // left open for the caller to close.
            jsonMapper.readValue(response.body(), object : TypeReference<IndexGetResponse>() {})
        } catch (e: Exception) {
            // The original exception is kept as the cause for diagnosis.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
