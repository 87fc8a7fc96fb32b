/*
 * Deserializes an HTTP response body as JSON into an IndexCreateResponse using the given Jackson
 * mapper.
 */
package ai.torvanex.llamacloud.services.blocking.beta

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.beta.indexes.IndexCreateResponse

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper

class IndexServiceImplWithRawResponseImplSpecialInlinedJsonHandlerClosure(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<IndexCreateResponse> {

    override fun handle(response: HttpResponse): IndexCreateResponse =
        try {
            // The anonymous TypeReference keeps the full target type for Jackson; the response is
            // only read here and never closed, so the caller owns it.
            jsonMapper.readValue(response.body(), object : TypeReference<IndexCreateResponse>() {})
        } catch (e: Exception) {
            // Any failure, I/O or mapping, becomes LlamaCloudInvalidDataException with the
            // original as cause.
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
