/*
 * Reads an HTTP response body as JSON into an ExtractV2JobQueryResponse with the given Jackson
 * mapper, and wraps any failure in the library's invalid-data exception.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.extract.ExtractV2JobQueryResponse

import com.fasterxml.jackson.databind.json.JsonMapper

class ExtractServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(
    private val jsonMapper: JsonMapper
) : HttpResponse.Handler<ExtractV2JobQueryResponse> {

    override fun handle(response: HttpResponse): ExtractV2JobQueryResponse =
        try {
            // A type reference subclass carries the full target type to Jackson for each read.
            jsonMapper.readValue(response.body(), ExtractV2JobQueryResponseTypeReference())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
