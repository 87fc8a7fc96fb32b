/*
 * Response handler that deserializes the HTTP body as JSON into a FileRetrieveResponse with the
 * supplied mapper.
 */
package ai.torvanex.llamacloud.services.async

import ai.torvanex.llamacloud.core.http.HttpResponse
import ai.torvanex.llamacloud.errors.LlamaCloudInvalidDataException
import ai.torvanex.llamacloud.models.files.FileRetrieveResponse
import com.fasterxml.jackson.databind.json.JsonMapper

class FileServiceAsyncImplWithRawResponseImplSpecialInlinedJsonHandlerClosure2(private val jsonMapper: JsonMapper) :
    HttpResponse.Handler<FileRetrieveResponse> {

    override fun handle(response: HttpResponse): FileRetrieveResponse =
        try {
            jsonMapper.readValue(response.body(), RetrieveResponseTypeRef())
        } catch (e: Exception) {
            throw LlamaCloudInvalidDataException("Error reading response", e)
        }
}
